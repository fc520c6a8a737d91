package emitters

/** Emits signals under [key]. */
class SignalEmitter(@JvmField val key: String)
