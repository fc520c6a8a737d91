// Stand-in for CameraX (camera-core is served only by Google's Maven), with the shrunk members the app calls; it computes nothing.
package androidx.camera.camera2.internal.compat.workaround

class RequestMonitor {
    companion object {
        @JvmStatic fun b(list: List<*>?): Any? = null
    }
}
