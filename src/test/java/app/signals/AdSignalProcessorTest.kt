/*
 * Tests AdSignalProcessor through several constructor overloads, each of which sets up a separate
 * role. The roles are: collecting banner size signals, collecting RTB signals filtered by request
 * format, Tink-style parameter builders with size checks, a streaming segment decrypter checked
 * against Tink's own encrypter, and ExoPlayer media-period matching against a one-period Timeline.
 * collect() is a suspending call run under runBlocking, and its result is unwrapped by casts.
 */
package app.signals

import adrequest.AdRequestParams
import ads_mobile_sdk.av2
import ads_mobile_sdk.e8_2
import ads_mobile_sdk.hv0
import ads_mobile_sdk.kj0
import ads_mobile_sdk.qr0
import ads_mobile_sdk.sy2
import ads_mobile_sdk.wy2
import aeadparams.AlgorithmOption
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import banner.AdRequest2
import banner.AdSize
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.crypto.tink.subtle.AesCtrHmacStreaming
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signalrequest.SignalRequestParams
import streaming.AesCtrHmacStreamingCipher
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.Optional

@RunWith(RobolectricTestRunner::class)
class AdSignalProcessorTest {
    /**
     * Makes a banner request whose primary size is the first argument and whose size list holds
     * all of them; every other field is null or false.
     */
    private fun banner(vararg sizes: AdSize) =
        AdRequest2("unit", null, null, null, null, null, null, null, null, null, sizes[0], sizes.toList(), null, false)

    @Test
    fun sizeSignalsListSizesWithOneFluidEntryFirst() {
        val fluid = AdSize(AdSize.FLUID_WIDTH, AdSize.FLUID_HEIGHT)
        val processor = AdSignalProcessor(Optional.of(banner(AdSize(300, 250), fluid, AdSize(728, 90))), Optional.empty<Any>(),
            av2.NATIVE, RuntimeEnvironment.getApplication(), qr0(), kj0())
        val signal = (runBlocking { processor.collect() } as hv0).value as e8_2
        assertEquals("interstitial_mb", signal.parts[0])
        assertEquals("height", signal.parts[9])
        // The fluid size is expected to be written as 320x50 and placed first, followed by the
        // remaining sizes in input order.
        assertEquals("320x50|300x250|728x90", signal.parts[10])
        assertEquals(false, signal.parts[13])
    }

    @Test
    fun rtbSignalsOnlyForEnabledFormats() {
        val collector = sy2(sy2.Parent(null), sy2.SignalSource(emptyMap<Any, Any>()), kotlinx.coroutines.GlobalScope)
        collector.a("adapter", "signal")
        // Builds a processor for the given request format, reusing the same collector, and returns
        // the signal list it collects.
        fun collect(format: Int) = ((runBlocking {
            AdSignalProcessor(qr0(), Optional.empty<Any>(), Optional.of(SignalRequestParams(SignalRequestParams.Format(format))),
                collector, av2.BANNER, AdRequestParams()).collect()
        } as hv0).value as wy2).signals
        // Format 8 returns the signal stored in the collector, while format 5 returns none.
        assertEquals(listOf("signal"), collect(8))
        assertEquals(emptyList<Any>(), collect(5))
    }

    @Test
    fun parameterBuildersCheckSizes() {
        val processor = AdSignalProcessor(4)
        fun message(block: () -> Unit) = runCatching(block).exceptionOrNull()!!.message
        // Key sizes are checked at once in the setter: 20 bytes is refused because only 16, 24 or
        // 32 are allowed.
        assertEquals("Invalid key size 20; only 16-byte, 24-byte and 32-byte AES keys are supported", message { processor.setAesKeySize(20) })
        // The IV must be 12 to 16 bytes, so 17 is refused immediately.
        assertEquals("Invalid IV size in bytes 17; IV size must be between 12 and 16 bytes", message { processor.setIvSize(17) })
        processor.setAesKeySize(16)
        processor.setHmacKeySize(32)
        processor.setIvSize(16)
        // A 21-byte tag passes the setter. The tag limit is checked only in buildAesCtrHmacParams,
        // once the tag hash is known.
        processor.setTagSize(21)
        processor.flags = AlgorithmOption.SHA1
        processor.helper = AlgorithmOption.SHA256
        // With flags set to SHA1 the tag may be at most 20 bytes. Switching flags to SHA256 lets
        // the same 21-byte tag build.
        assertEquals("Invalid tag size in bytes 21; can be at most 20 bytes for SHA1", message { processor.buildAesCtrHmacParams() })
        processor.flags = AlgorithmOption.SHA256
        assertEquals(21, processor.buildAesCtrHmacParams().tagSizeBytes)
        // secondary = 20 is the derived key size that the message reports, and only 16 or 32 is
        // accepted.
        val hkdf = AdSignalProcessor(4).apply { primary = 16; secondary = 20; tertiary = hkdf.HkdfHashType.SHA256; context = hkdf.HkdfHashType.SHA256; flags = 16; helper = 4096 }
        assertEquals("derivedKeySizeBytes needs to be 16 or 32, not 20", message { hkdf.buildHkdfParams() })
    }

    @Test
    fun segmentsDecryptAsTinkEncryptsThemAndBadTagsAreRefused() {
        val ikm = ByteArray(32) { it.toByte() }
        val aad = byteArrayOf(1, 2)
        // Reference encrypter with HKDF-SHA256, a 16-byte derived key, an HMAC-SHA256 tag of 16
        // bytes, 4096-byte segments and offset 0.
        val tink = AesCtrHmacStreaming(ikm, "HmacSha256", 16, "HmacSha256", 16, 4096, 0)
        val encrypter: com.google.crypto.tink.subtle.StreamSegmentEncrypter = tink.newStreamSegmentEncrypter(aad)
        val plain = "segment text".toByteArray()
        // The output buffer holds the plaintext plus a 16-byte tag. flip() then readies it for
        // reading.
        val ciphertext = ByteBuffer.allocate(plain.size + 16)
        encrypter.encryptSegment(ByteBuffer.wrap(plain), true, ciphertext)
        ciphertext.flip()
        val decrypter = AdSignalProcessor(AesCtrHmacStreamingCipher(ikm, "HmacSha256", 16, "HmacSha256", 16))
        // The decrypter is set up from the encrypter's header and the same associated data.
        // duplicate() leaves the header buffer's position untouched.
        decrypter.initDecryption(encrypter.header.duplicate(), aad)
        val out = ByteBuffer.allocate(plain.size)
        // Segment 0, marked as the last segment, decrypts back to the original text.
        decrypter.decryptSegment(ciphertext.duplicate(), 0, true, out)
        assertTrue(plain.contentEquals(out.array()))
        // Incrementing the final byte, which falls in the tag, must make decryption fail with "Tag
        // mismatch".
        val corrupted = ciphertext.duplicate().apply { put(limit() - 1, (get(limit() - 1) + 1).toByte()) }
        assertEquals("Tag mismatch", runCatching { decrypter.decryptSegment(corrupted, 0, true, ByteBuffer.allocate(plain.size)) }.exceptionOrNull()!!.message)
    }

    /**
     * A Timeline with one window and one period whose uid is "p", with all durations unset. Any
     * uid other than "p" maps to INDEX_UNSET.
     */
    private val timeline = object : Timeline() {
        override fun getWindowCount() = 1
        override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long) =
            window.set(Window.SINGLE_WINDOW_UID, null, null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, false, false, null, 0, C.TIME_UNSET, 0, 0, 0)
        override fun getPeriodCount() = 1
        override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean) = period.set("p", "p", 0, C.TIME_UNSET, 0)
        override fun getIndexOfPeriod(uid: Any) = if (uid == "p") 0 else C.INDEX_UNSET
        override fun getUidOfPeriod(periodIndex: Int): Any = "p"
    }

    @Test
    fun periodMatchingFindsTheQueuedContentPeriodAndKeepsKnownOnes() {
        val answers = mapOf("getCurrentTimeline" to timeline, "getCurrentPeriodIndex" to 0, "isPlayingAd" to false,
            "getCurrentPosition" to 0L, "getCurrentAdGroupIndex" to -1, "getCurrentAdIndexInAdGroup" to -1)
        // A dynamic Player proxy answers only the methods named in answers; every other method
        // returns null.
        val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ -> answers[method.name] } as Player
        val playing = MediaPeriodId("p", 0)
        val queue = ImmutableList.of(MediaPeriodId("q", 0), playing)
        // The player sits at period index 0 (uid "p") and is not playing an ad, so the "p" entry
        // is chosen and the earlier "q" entry is skipped.
        assertEquals(playing, AdSignalProcessor.findCurrentMediaPeriodInQueue(player, queue, null, Timeline.Period()))
        // When no queued id has uid "p", no period is returned.
        assertNull(AdSignalProcessor.findCurrentMediaPeriodInQueue(player, ImmutableList.of(MediaPeriodId("q", 0)), null, Timeline.Period()))
        // An id with ad group 0 and ad index 0 does not match while the player reports no ad (-1,
        // -1).
        assertFalse(AdSignalProcessor.isMatchingMediaPeriod(MediaPeriodId("p", 0, 0, 0), "p", false, -1, -1, -1))
        val tracker = AdSignalProcessor(Timeline.Period()).apply { flags = playing; context = MediaPeriodId("q", 0) }
        // "q" is not in the timeline, so only the "p" period id is kept as a key in tertiary.
        tracker.populatePeriods(timeline)
        assertEquals(setOf(playing), (tracker.tertiary as ImmutableMap<*, *>).keys)
    }
}
