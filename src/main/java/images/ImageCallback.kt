package images

import android.graphics.Bitmap

/** The outcome of an image load. */
interface ImageCallback {
    fun onImageLoaded(bitmap: Bitmap?)
    fun onImageFailed()
}
