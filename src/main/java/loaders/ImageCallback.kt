package loaders

import android.graphics.Bitmap
import core.LoadError

/** The result of an image load. */
interface ImageCallback {
    fun onImageLoaded(bitmap: Bitmap)

    fun onImageFailed(error: LoadError)
}
