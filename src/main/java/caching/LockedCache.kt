package caching

import java.security.GeneralSecurityException
import mac.MacPrimitive

/** A MAC that computes with [preferred] and falls back to [fallback] when that fails. */
class LockedCache(
    private val fallback: MacPrimitive,
    private val preferred: MacPrimitive,
    private val locked: Boolean,
    private val kind: Int,
) : MacPrimitive {
    override fun computeMac(data: ByteArray): ByteArray = try {
        preferred.computeMac(data)
    } catch (e: GeneralSecurityException) {
        fallback.computeMac(data)
    }
}
