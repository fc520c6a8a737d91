// Stand-in for the Flutter engine's FlutterJNI: no native engine here, semantics actions go nowhere and there is
// no surface control.
package io.flutter.embedding.engine

import io.flutter.view.g

open class FlutterJNI {
    open fun dispatchSemanticsAction(nodeId: Int, action: g) {}

    open fun dispatchSemanticsAction(nodeId: Int, action: g, args: Any?) {}

    open fun IsSurfaceControlEnabled(): Boolean = false

    companion object {
        /** The engine's native log; no engine here, so the message goes to the platform log. */
        @JvmStatic
        fun a(message: String) {
            android.util.Log.i("flutter", message)
        }
    }
}
