package ads.cache

import java.nio.ByteBuffer
import javax.crypto.spec.GCMParameterSpec

/** Encrypts a stream segment by segment; each segment's nonce comes from [SegmentNonces]. */
interface SegmentEncrypter {
    fun readOnlyBuffer(): ByteBuffer

    fun encryptSegment(contentBuffer: ByteBuffer, trailingTagBuffer: ByteBuffer, destinationBuffer: ByteBuffer)

    fun encryptFinalSegment(inputBuffer: ByteBuffer, outputBuffer: ByteBuffer)
}

object SegmentNonces {
    /** The nonce prefix, the segment number as 4 big-endian bytes and a last-segment byte (1 or 0); a 128-bit tag. */
    @JvmStatic
    fun paramsFor(prefix: ByteArray, segment: Long, last: Boolean): GCMParameterSpec {
        val nonce = ByteBuffer.allocate(prefix.size + 5).put(prefix).putInt(segment.toInt()).put(if (last) 1 else 0)
        return GCMParameterSpec(128, nonce.array())
    }
}
