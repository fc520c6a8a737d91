package cmac

import com.google.crypto.tink.subtle.PrfAesCmac
import mac.MacPrimitive

/** AES-CMAC in plain Java (Tink's), 16-byte tags. */
class JavaCmac(key: ByteArray) : MacPrimitive {
    private val prf = PrfAesCmac(key)

    override fun computeMac(data: ByteArray): ByteArray = prf.compute(data, 16)
}
