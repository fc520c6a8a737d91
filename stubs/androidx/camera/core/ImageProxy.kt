// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served): a captured frame. Its
// toBitmap is a default method, as CameraX's is; this stand-in holds no planes to convert.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int

    fun toBitmap(): Bitmap = throw UnsupportedOperationException("no planes to convert")

    override fun close()
}
