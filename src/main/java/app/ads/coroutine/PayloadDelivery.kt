package app.ads.coroutine

import app.ads2.SuspendEventListener
import app.coroutine.tasks.EventPayload
import kotlinx.coroutines.CoroutineScope

/** Hands [payload] to one listener of a fan-out, named [name]. [completion] is the shrunk form's slot. */
class PayloadDelivery(val name: String, val listener: Any?, completion: Any?, val payload: EventPayload) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        b.b_2.A("Invoking function [emitPayload] on listener [", name, "]", null)
        (listener as SuspendEventListener).emitPayload(payload)
    }
}
