// Stand-in for CameraX (camera-core is served only by Google's Maven), with the shrunk members the app calls; it computes nothing.
package androidx.camera.core.impl.utils

class RedirectableLiveData {
    companion object {
        @JvmStatic fun d(value: Any?): Any? = value
    }
}
