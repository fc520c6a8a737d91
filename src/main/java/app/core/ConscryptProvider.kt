package app.core

import java.security.Provider
import java.security.Security

object ConscryptProvider {
    /** The installed Conscrypt provider (on Android "AndroidOpenSSL"), or null when there is none. */
    @JvmStatic
    fun provider(): Provider? = Security.getProvider("Conscrypt") ?: Security.getProvider("AndroidOpenSSL")
}
