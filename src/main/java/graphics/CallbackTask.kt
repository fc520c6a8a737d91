package graphics

import core.LoadError
import kotlinx.coroutines.CoroutineScope
import requests.LoadRequestCallback

/** Tells [callback] on its scope that the load failed with [error] (kind 22). */
class CallbackTask(
    val callback: LoadRequestCallback,
    val error: LoadError,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.callback.onImageFailed(error)
    }
}
