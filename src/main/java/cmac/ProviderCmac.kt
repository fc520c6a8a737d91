/*
 * Computes AES-CMAC tags with the given security provider's Mac implementation.
 */
package cmac

import java.security.Provider
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import mac.MacPrimitive

/** AES-CMAC computed by a security [provider]. */
class ProviderCmac(key: ByteArray, private val provider: Provider) : MacPrimitive {
    private val keySpec = SecretKeySpec(key, "AES")

    /**
     * A fresh Mac is fetched and initialised on each call, so concurrent calls never share Mac
     * state.
     */
    override fun computeMac(data: ByteArray): ByteArray =
        Mac.getInstance("AESCMAC", provider).run {
            init(keySpec)
            doFinal(data)
        }
}
