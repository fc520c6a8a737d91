package app.metadata

/** An in-band event (emsg): scheme and value name it, [data] is its payload. */
class EventMessage(
    @JvmField val scheme: String,
    @JvmField val value: String,
    @JvmField val duration: Long,
    @JvmField val id: Long,
    @JvmField val data: ByteArray,
)
