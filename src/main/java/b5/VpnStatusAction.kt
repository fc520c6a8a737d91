package b5

import java.security.GeneralSecurityException

/** Key format version checks (only version 0 is known). */
object VpnStatusAction {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun check(version: Int) {
        if (version < 0 || version > 0) throw GeneralSecurityException("key has version $version; only keys with version 0 are supported")
    }
}
