/*
 * Holds a transport event's destination. EventContextBuilder requires the backend name and
 * priority and leaves extras optional.
 */
package app.transport

import v2.Priorities

/** Where a transport event goes: the backend, its priority and extras. */
class EventContext(
    @JvmField val backendName: String,
    @JvmField val priority: Priorities,
    @JvmField val extras: ByteArray?,
) {
    companion object {
        @JvmStatic
        fun builder() = EventContextBuilder()
    }
}

class EventContextBuilder {
    @JvmField var backendName: String? = null
    @JvmField var priority: Priorities? = null
    @JvmField var extras: ByteArray? = null

    fun build(): EventContext {
        // Lists every missing required name; with both unset, the message reads "Missing required
        // properties: backendName priority".
        val missing = listOfNotNull(if (backendName == null) "backendName" else null, if (priority == null) "priority" else null)
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties: " + missing.joinToString(" "))
        return EventContext(backendName!!, priority!!, extras)
    }
}
