package signals

/** A signal's value. */
class SignalPayload(@JvmField val value: Any?)

/** A signal's details. */
class SignalMeta(@JvmField val timestampMs: Long)

/** Receives signals by key. */
fun interface SignalListener {
    fun onSignal(key: String, payload: SignalPayload, meta: SignalMeta)
}
