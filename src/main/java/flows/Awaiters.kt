/*
 * Lets non-suspending code wait for a flow's first value.
 */
package flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Flow waits called with an explicit continuation. */
object Awaiters {
    /**
     * Gives the first value (null for an empty flow) at once, or COROUTINE_SUSPENDED and resumes
     * completion later.
     */
    @JvmStatic
    fun firstOrNull(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.firstOrNull() }).startCoroutineUninterceptedOrReturn(completion)
}
