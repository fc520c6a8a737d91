package delegate

/** Tells the listener the ad's state changed. */
class StateUpdateTask(@JvmField val ad: AdListenerDelegate) : Runnable {
    override fun run() {
        ad.listener?.onStateChanged()
    }
}
