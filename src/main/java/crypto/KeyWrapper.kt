package crypto

import java.security.Key
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher

/**
 * Wraps and unwraps the secure-storage AES key with the RSA key pair kept in AndroidKeyStore under
 * [keyAlias].
 */
open class KeyWrapper(val keyAlias: String) {
    open fun getCipher(): Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

    open fun getParameterSpec(): AlgorithmParameterSpec? = null

    /** The AES key inside [wrapped], unwrapped with the alias' private key. */
    open fun unwrap(wrapped: ByteArray): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val privateKey = keyStore.getKey(keyAlias, null) ?: throw Exception("No key found under alias: $keyAlias")
        val cipher = getCipher()
        cipher.init(Cipher.UNWRAP_MODE, privateKey, getParameterSpec())
        return cipher.unwrap(wrapped, "AES", Cipher.SECRET_KEY)
    }
}
