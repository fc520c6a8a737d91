// Stand-in for kotlinx.coroutines.flow.FlowKt under its shrunk name zm.j: first() called with an explicit continuation.
package zm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object j {
    @JvmStatic
    fun m(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(completion)
}
