// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served): a captured frame.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    fun toBitmap(): Bitmap

    override fun close()
}
