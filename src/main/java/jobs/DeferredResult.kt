package jobs

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/** A deferred value awaited with an explicit continuation. */
class DeferredResult(private val deferred: Deferred<Any?>) {
    fun await(completion: Continuation<Any?>): Any? =
        (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(completion)
}
