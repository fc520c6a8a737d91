// Stand-in for the Flutter engine's obfuscated io.flutter.view.g (an accessibility action with its value).
package io.flutter.view

class g(@JvmField val value: Int)
