// Stand-in for the Flutter engine's shrunk accessibility bridge type (io.flutter.view.l_2).
package io.flutter.view

open class l_2
