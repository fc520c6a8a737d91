package app.policy

import app.ads.dispatch.ReconnectPolicy
import app.media.util.parseSessionPolicy

/**
 * The verified session policy, as applied by the client and saved under "last_verified_policy_v1".
 * It also rules reconnects: none once an enabled, non-exempt session has used its [maxSeconds]; the
 * longer the tunnel has been gone, the longer the wait, between 1 s and 60 s.
 */
class AdaptiveReconnectPolicy(val enabled: Boolean, val exempt: Boolean, val maxSeconds: Long) : ReconnectPolicy {
    /** Whether a session limit applies. */
    val limited: Boolean get() = enabled && !exempt

    override fun delayFor(lastActiveAt: Long, now: Long): Long? {
        if (lastActiveAt <= 0L) return null
        val idle = (now - lastActiveAt).coerceAtLeast(0L)
        if (limited && idle >= maxSeconds * 1000L) return null
        return (idle / 4).coerceIn(1_000L, 60_000L)
    }

    companion object {
        fun decode(encoded: String): AdaptiveReconnectPolicy? = parseSessionPolicy(encoded)
    }
}
