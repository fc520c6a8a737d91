package signalcollection

/** The signals collected so far. */
class SignalHolder {
    @JvmField val signals = HashMap<String, Any?>()
}
