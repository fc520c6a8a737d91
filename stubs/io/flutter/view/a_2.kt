// Stand-in for the Flutter engine's shrunk accessibility message handler holder (io.flutter.view.a_2): its bridge (a).
package io.flutter.view

class a_2(@JvmField val a: Any?)
