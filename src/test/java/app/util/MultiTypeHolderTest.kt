/*
 * Tests MultiTypeHolder in several constructor shapes, each used for a separate job. The jobs are:
 * parsing a VobSub packet into a bitmap cue using an idx header, building MAC, ECDSA and HKDF
 * parameters with error messages, decrypting a Tink AES-GCM-HKDF stream, seeded weighted URL
 * picking, parser registration, content-border detection on a bitmap, and string encryption with a
 * key set directly.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import ads.ui.PixelExtractor
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming
import com.google.crypto.tink.util.Bytes
import crypto.CipherState
import cues.SubtitleCue
import detection.DetectionConfig
import hkdf.HkdfHashType
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Random
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import mac.HashAlgorithm
import mac.MacVariant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.PlatformHelper
import signature.CurveType
import signature.SignatureOption
import streaming.HkdfStreamingCipher
import subtitles.ParseOptions
import subtitles.TimedCues
import urls.ServiceUrl

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {
    private fun parseVobSub(packet: ByteArray): List<*> {
        // The header gives a palette and a 720x480 frame, and cue position and line are expressed
        // as fractions of that frame.
        val holder = MultiTypeHolder(listOf("palette: 000000, ffffff, ff0000\nsize: 720x480".toByteArray()))
        var out: TimedCues? = null
        // Output arrives through the callback; the last TimedCues delivered is kept.
        holder.parse(packet, 0, packet.size, ParseOptions()) { out = it as TimedCues }
        return out!!.cues
    }

    @Test
    fun vobSubPacketGivesBitmapCueAndBadSizeNone() {
        val packet = byteArrayOf(0, 29, 0, 6, 0x90.toByte(), 0xA0.toByte(), 0, 0, 0, 29, 3, 0x00, 0x12, 4, 0x00, 0xF0.toByte(),
            5, 0, 0xA0.toByte(), 0x0B, 1, 0x40, 0x15, 6, 0, 4, 0, 5, 0xFF.toByte())
        val cue = parseVobSub(packet).single() as SubtitleCue
        // The cue is placed at x 10 and y 20 pixels, divided by the header's width and height.
        assertEquals(10f / 720, cue.position)
        assertEquals(20f / 480, cue.line)
        assertEquals(Color.WHITE, cue.bitmap!!.getPixel(1, 0))
        // A packet altered at byte 1 gives no cues.
        packet[1] = 28
        assertTrue(parseVobSub(packet).isEmpty())
    }

    @Test
    fun parameterBuildersRejectWithTheirMessages() {
        // The first argument is the key size and the second the tag size, as the later assignments
        // to first and second show.
        val mac = MultiTypeHolder(15, 16, HashAlgorithm.SHA256, MacVariant.TINK, 0)
        assertEquals("Invalid key size in bytes 15; must be at least 16 bytes",
            assertThrows(GeneralSecurityException::class.java) { mac.buildKeyParams() }.message)
        mac.first = 16; mac.second = 33
        assertEquals("Invalid tag size in bytes 33; can be at most 32 bytes for SHA256",
            assertThrows(GeneralSecurityException::class.java) { mac.buildKeyParams() }.message)
        val ecdsa = MultiTypeHolder(SignatureOption.DER, CurveType.NIST_P256, SignatureOption.SHA384, SignatureOption.TINK, 0)
        // The P256 curve is refused with SHA384; the message requires SHA256.
        assertEquals("NIST_P256 requires SHA256", assertThrows(GeneralSecurityException::class.java) { ecdsa.buildsignatureparams() }.message)
        val hkdf = MultiTypeHolder(32, 16, HkdfHashType.SHA256, 40, 0)
        // With a 16-byte derived key the segment size must be at least 16 + 25 = 41, so 40 fails.
        assertEquals("ciphertextSegmentSizeBytes needs to be at least derivedAesGcmKeySizeBytes + 25, i.e., 41",
            assertThrows(GeneralSecurityException::class.java) { hkdf.buildhkdfparams() }.message)
    }

    @Test
    fun decryptsTinkStreamSegment() {
        val ikm = ByteArray(16) { it.toByte() }
        val aad = "aad".toByteArray()
        val sink = ByteArrayOutputStream()
        // The reference stream uses HKDF-SHA256, a 16-byte derived key, 4096-byte segments and
        // offset 0. Closing the stream writes the final segment.
        AesGcmHkdfStreaming(ikm, "HmacSha256", 16, 4096, 0).newEncryptingStream(sink, aad).use { it.write("hello".toByteArray()) }
        val ct = sink.toByteArray()
        val holder = MultiTypeHolder(HkdfStreamingCipher(ikm, "HmacSha256", 16))
        // The header is 24 bytes: a length byte, a 16-byte salt and a 7-byte nonce prefix. The
        // rest is one final segment, number 0.
        holder.initDecryption(ByteBuffer.wrap(ct, 0, 24), aad)
        val out = ByteBuffer.allocate(64)
        holder.decryptSegment(ByteBuffer.wrap(ct, 24, ct.size - 24), 0, true, out)
        // Only the bytes written up to the output's position are compared.
        assertArrayEquals("hello".toByteArray(), out.array().copyOf(out.position()))
    }

    @Test
    fun weightedPickIsRepeatableAndSkipsExcluded() {
        val urls = listOf(ServiceUrl("a", 1, 3), ServiceUrl("b", 1, 1), ServiceUrl("c", 2, 5))
        fun pick(exclude: String?) = MultiTypeHolder(9).run {
            // The fixed seed makes two picks over the same list return the same location.
            fourth = Random(7)
            // Marking "a" with Long.MAX_VALUE in the first map excludes it, and "b", not "c", is
            // then expected.
            if (exclude != null) (first as HashMap<Any?, Any?>)[exclude] = Long.MAX_VALUE
            pickWeighted(urls)!!.serviceLocation
        }
        assertEquals(pick(null), pick(null))
        assertEquals("b", pick("a"))
    }

    @Test
    fun registryKeepsEqualParserAndRefusesAnother() {
        val holder = MultiTypeHolder(4)
        fun parser() = ParametersParser.create(
            ParametersParser.ParametersParsingFunction<ProtoParametersSerialization> { throw GeneralSecurityException() },
            Bytes.copyFrom(byteArrayOf(1)), ProtoParametersSerialization::class.java)
        val parser = parser()
        holder.registerParser(parser)
        // Registering the very same parser instance a second time is accepted.
        holder.registerParser(parser)
        // A fresh parser has a new parsing lambda, so it differs from the one already registered
        // and is refused.
        assertThrows(GeneralSecurityException::class.java) { holder.registerParser(parser()) }
    }

    @Test
    fun detectsContentBorders() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // The black block spans x 3 to 5 and y 2 to 6, so the expected Rect has exclusive right
        // and bottom edges: (3, 2, 6, 7).
        for (x in 3..5) for (y in 2..6) bitmap.setPixel(x, y, Color.BLACK)
        val holder = MultiTypeHolder(EmptyCoroutineContext, DetectionConfig(10f), null, PixelExtractor)
        assertEquals(Rect(3, 2, 6, 7), runBlocking { MultiTypeHolder.detectBorders(holder, bitmap) })
    }

    // initialize() needs the host's AndroidKeyStore; the key it would load is set here.
    @Test
    fun stringEncryptionRoundTrip() {
        val holder = MultiTypeHolder(0)
        holder.first = SecretKeySpec(ByteArray(32), "AES")
        holder.second = CipherState(10)
        holder.third = PlatformHelper()
        // encryptString returns a pair. decryptString takes the pair's second element and the
        // Base64-decoded first element.
        val sealed = holder.encryptString("secret")!!
        assertEquals("secret", holder.decryptString(sealed.second, android.util.Base64.decode(sealed.first, 0)))
    }
}
