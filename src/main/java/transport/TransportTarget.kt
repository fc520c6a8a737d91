package transport

import priority.Priority

/** Where events are uploaded: a backend, a priority and optional extras. */
interface TransportTarget

class TransportTargetImpl(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: Priority,
) : TransportTarget {
    override fun toString() = "TransportContext($backendName, $priority, ${extras?.let { android.util.Base64.encodeToString(it, 2) }})"
}
