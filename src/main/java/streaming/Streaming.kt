package streaming

import com.google.crypto.tink.subtle.EngineFactory
import java.nio.ByteBuffer
import javax.crypto.spec.GCMParameterSpec

/** Decrypts the segments of one AES-GCM-HKDF stream. */
interface SegmentDecrypter {
    fun initDecryption(header: ByteBuffer, aad: ByteArray)

    fun decryptSegment(source: ByteBuffer, segmentNr: Int, isLast: Boolean, output: ByteBuffer)
}

/**
 * An AES-GCM-HKDF streaming key: [ikm] and the HKDF MAC (e.g. "HmacSha256") derive a [keySizeInBytes]
 * segment key per stream. A stream's header is its length byte, a salt of the key size and a 7-byte
 * nonce prefix.
 */
class HkdfStreamingCipher(@JvmField val ikm: ByteArray, @JvmField val hkdfAlgorithm: String, @JvmField val keySizeInBytes: Int) {
    fun headerLength() = 1 + keySizeInBytes + 7

    companion object {
        /** The GCM nonce of a segment: the prefix, the segment number (big-endian) and 1 for the last one. */
        @JvmStatic
        fun segmentParams(noncePrefix: ByteArray, segmentNr: Int, isLast: Boolean): GCMParameterSpec {
            val nonce = ByteBuffer.allocate(12)
            nonce.put(noncePrefix)
            nonce.putInt(segmentNr)
            nonce.put((if (isLast) 1 else 0).toByte())
            return GCMParameterSpec(128, nonce.array())
        }
    }
}

/** The JCE engines, as Tink's EngineFactory gives them. */
object CryptoEngines {
    @JvmField
    val cipher = Engine { EngineFactory.CIPHER.getInstance(it) }

    class Engine(create: (String) -> Any) {
        @JvmField
        val provider = Provider(create)
    }

    class Provider(private val make: (String) -> Any) {
        fun create(algorithm: String): Any = make(algorithm)
    }
}
