package app.ads.dispatch

/** When to try to bring a lost tunnel back. */
interface ReconnectPolicy {
    /** The wait before the next try, or null for none, given when the tunnel was last active and now. */
    fun delayFor(lastActiveAt: Long, now: Long): Long?
}
