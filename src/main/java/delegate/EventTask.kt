package delegate

/** Tells the listener the ad finished (kind 0), loaded (1) or expired (2). */
class EventTask(@JvmField val ad: AdListenerDelegate, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val listener = ad.listener ?: return
        when (kind) {
            0 -> listener.onFinished()
            1 -> listener.onLoaded()
            else -> listener.onExpired()
        }
    }
}
