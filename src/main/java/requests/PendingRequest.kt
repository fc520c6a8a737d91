package requests

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A request whose answer comes later; [result] is completed with it. */
class PendingRequest {
    val result = CompletableDeferred<Any?>()

    companion object {
        /** Waits for [request]'s answer, with [completion] as the shrunk callers pass it. */
        @JvmStatic
        fun await(request: PendingRequest, completion: Continuation<Any?>): Any? =
            (suspend { request.result.await() }).startCoroutineUninterceptedOrReturn(completion)
    }
}
