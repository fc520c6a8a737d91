package ads.ui

import app.util.MultiTypeHolder
import callbacks.RequestCallback
import kotlin.coroutines.Continuation

/**
 * Delivers a request's outcome to the callback that [holder] keeps first: kind 23 a result, kind 22
 * an error or the fallback result. Launched as a block on the holder's scope.
 */
class AdViewCoroutine @JvmOverloads constructor(
    @JvmField val holder: MultiTypeHolder,
    @JvmField val value: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean = false,
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val callback = holder.first as RequestCallback? ?: return Unit
        if (kind == 23) callback.onResult(value) else callback.onError(value)
        return Unit
    }
}
