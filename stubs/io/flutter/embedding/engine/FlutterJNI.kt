// Stand-in for the Flutter engine's FlutterJNI: no native engine here, so no surface control.
package io.flutter.embedding.engine

open class FlutterJNI {
    open fun IsSurfaceControlEnabled(): Boolean = false
}
