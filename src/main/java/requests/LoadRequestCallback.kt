package requests

import android.graphics.Bitmap
import api.DispatcherProvider
import app.util.MultiTypeHolder
import callbacks.RequestCallback
import core.LoadError
import kotlinx.coroutines.CoroutineScope
import loaders.ImageCallback

/**
 * The callbacks holder of an image request: its outcome goes to [callback] on [scope] and the main
 * dispatcher; a bitmap is loaded, an error is passed on, and no bitmap at all is [nullUriError].
 */
fun LoadRequestCallback(
    callback: ImageCallback,
    nullUriError: LoadError,
    scope: CoroutineScope,
    dispatchers: DispatcherProvider
) = MultiTypeHolder(
    ImageRequestCallback(callback, nullUriError), scope, app.icons.DispatcherProvider { dispatchers.main() }, nullUriError, 0
)

/** Hands an image request's result or error to [callback]. */
class ImageRequestCallback(val callback: ImageCallback, val nullUriError: LoadError) : RequestCallback {
    override fun onResult(result: Any?) {
        if (result is Bitmap) callback.onImageLoaded(result) else callback.onImageFailed(nullUriError)
    }

    override fun onError(error: Any?) {
        callback.onImageFailed(error as? LoadError ?: LoadError(error.toString()))
    }
}
