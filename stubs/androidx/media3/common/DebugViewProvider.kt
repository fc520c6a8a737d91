// Stand-in for media3's DebugViewProvider (not on Maven Central), with the shrunk members the app calls; it computes nothing.
package androidx.media3.common

fun interface DebugViewProvider {
    fun getDebugPreviewSurfaceView(width: Int, height: Int): android.view.SurfaceView?

    companion object {
        @JvmStatic
        fun c(width: Int, height: Int): android.view.SurfaceView? = null
    }
}
