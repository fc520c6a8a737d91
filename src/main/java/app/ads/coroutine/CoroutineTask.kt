package app.ads.coroutine

import app.ads.dispatch.AdListenerCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] as a coroutine's body: a listener callback's dispatch, or a compiled suspend lambda
 * (invoked with the scope and the continuation). [completion] is the shrunk form's slot; callers pass null.
 */
class CoroutineTask(val block: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (block is AdListenerCallback) {
            block.dispatch()
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(scope, it)
            }
        }
    }
}
