package requests

import android.graphics.Bitmap
import api.DispatcherProvider
import core.LoadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loaders.ImageCallback

/**
 * Hands an image request's result to [callback] on [scope] and the main dispatcher: a bitmap is
 * loaded, a [LoadError] is passed on, and no bitmap at all is [nullUriError].
 */
class LoadRequestCallback(
    val callback: ImageCallback,
    val nullUriError: LoadError,
    val scope: CoroutineScope,
    val dispatchers: DispatcherProvider
) {
    fun deliver(result: Any?) {
        scope.launch(dispatchers.main()) {
            when (result) {
                is Bitmap -> callback.onImageLoaded(result)
                is LoadError -> callback.onImageFailed(result)
                else -> callback.onImageFailed(nullUriError)
            }
        }
    }
}
