// Stand-in for CameraX (camera-core is served only by Google's Maven), with the shrunk members the app calls; it computes nothing.
package androidx.camera.core

class ImageCapture {
    companion object {
        @JvmStatic fun e(list: List<*>?): Any? = null
    }
}
