package app.ads2

import ads_mobile_sdk.n13
import app.coroutine.tasks.EventPayload

/** Receives ad events: one event, the default event, a flush, a map of values, a payload. */
interface SuspendEventListener {
    suspend fun emitEvent(event: n13)
    suspend fun emitDefault()
    fun flushEvents()
    suspend fun emitMap(map: Map<String, Any>)
    suspend fun emitPayload(payload: EventPayload)
}
