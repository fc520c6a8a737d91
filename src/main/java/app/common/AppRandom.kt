package app.common

import java.security.SecureRandom

object AppRandom {
    @JvmField
    val random = SecureRandom()

    /** Setup keys that only the service sets: a caller's own values for them are dropped. */
    @JvmField
    val REQUIRED_KEYS = listOf("quick-setup", "quick-setup-nonce", "require-proxy-source")
}
