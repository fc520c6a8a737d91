package selects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.talnetia.app.service.TunService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

// The suspend calls SuspendTask makes in its shrunk form, with its continuation passed explicitly:
// each returns COROUTINE_SUSPENDED or the call's value.

internal fun delay(duration: Duration, completion: Continuation<Any?>): Any? =
    (suspend { kotlinx.coroutines.delay(duration) }).startCoroutineUninterceptedOrReturn(completion)

@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.collect(collector: FlowCollector<*>, completion: Continuation<Any?>): Any? =
    (suspend { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }).startCoroutineUninterceptedOrReturn(completion)

internal fun TunService.awaitRevocation(completion: Continuation<Any?>): Any? =
    (suspend { awaitRevocation() }).startCoroutineUninterceptedOrReturn(completion)
