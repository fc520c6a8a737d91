package app.ads.coroutine

import ads.ui.ContentAnalyzer
import app.ads.dispatch.AdListenerCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] as a coroutine's body: a listener callback's dispatch, or a compiled suspend lambda
 * (invoked with the scope and the continuation); kind 15 has the renderer [block] signal [target].
 * [completion] is the shrunk form's slot; callers pass null.
 */
class CoroutineTask(val block: Any?, val target: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(block: Any?, completion: Any?) : this(block, null, completion, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 15) {
            (block as ContentAnalyzer.Renderer).signal(target)
        } else if (block is AdListenerCallback) {
            block.dispatch()
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(scope, it)
            }
        }
    }
}
