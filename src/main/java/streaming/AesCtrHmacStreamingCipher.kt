package streaming

import java.nio.ByteBuffer

/**
 * An AES-CTR-HMAC streaming key: [inputKeyMaterial] and the HKDF MAC [hkdfAlgorithm] derive a [keySizeInBytes]
 * AES key and a 32-byte [hmacAlgorithm] key per stream; each segment ends in a [tagSizeInBytes] tag. A stream's
 * header is its length byte, a salt of the key size and a 7-byte nonce prefix.
 */
class AesCtrHmacStreamingCipher(
    @JvmField val inputKeyMaterial: ByteArray,
    @JvmField val hkdfAlgorithm: String,
    @JvmField val keySizeInBytes: Int,
    @JvmField val hmacAlgorithm: String,
    @JvmField val tagSizeInBytes: Int,
) {
    fun getHeaderLength(): Int = 1 + keySizeInBytes + 7

    companion object {
        /** A segment's 16-byte CTR IV: the prefix, the segment number (big-endian), 1 for the last one, a zero counter. */
        @JvmStatic
        fun nonceForSegment(cipher: AesCtrHmacStreamingCipher, noncePrefix: ByteArray, segmentNr: Int, last: Boolean): ByteArray {
            val nonce = ByteBuffer.allocate(16)
            nonce.put(noncePrefix)
            nonce.putInt(segmentNr)
            nonce.put((if (last) 1 else 0).toByte())
            nonce.putInt(0)
            return nonce.array()
        }
    }
}
