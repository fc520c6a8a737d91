// Stand-in for kotlinx.coroutines.flow.FlowKt under its shrunk name zm.j: first() called with an explicit
// continuation, and callbackFlow (h).
package zm

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object j {
    @JvmStatic
    fun m(flow: Flow<*>, completion: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(block: Any?): Flow<Any?> = callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit)
}
