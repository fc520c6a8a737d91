// Stand-in for kotlinx.coroutines.BuildersKt under its shrunk name wm.e0_2: withContext called with an explicit continuation.
package wm

import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object e0_2 {
    /** Runs [block], a shrunk suspend lambda (scope, continuation), in [context]. */
    @JvmStatic
    fun N(block: Any, context: CoroutineContext, completion: Continuation<Any?>): Any? =
        (suspend {
            withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(this, it)
            } }
        }).startCoroutineUninterceptedOrReturn(completion)
}
