package crypto

import java.security.Provider
import javax.crypto.Cipher

/** Makes a [Cipher], from [provider] when one is given, else from the default providers. */
class CipherEngine {
    fun getInstance(algorithm: String?, provider: Provider?): Cipher =
        if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
}
