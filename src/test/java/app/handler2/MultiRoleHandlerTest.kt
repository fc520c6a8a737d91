/*
 * Covers two roles of MultiRoleHandler. A no-argument instance is given a byte array through g,
 * and the test checks the single bitmap cue it passes to the callback. An instance built with an
 * Int acts as an AES parameter builder: it checks key and IV sizes when they are set and refuses
 * to build until each value is present.
 */
package app.handler2

import android.graphics.Color
import cues.SubtitleCue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitles.ParseOptions
import subtitles.TimedCues

@RunWith(RobolectricTestRunner::class)
class MultiRoleHandlerTest {
    @Test
    fun pgsDisplaySetGivesBitmapCue() {
        val palette = intArrayOf(20, 0, 7, 0, 0, 1, 235, 128, 128, 255)
        val obj = intArrayOf(21, 0, 13, 0, 1, 0, 0x80, 0, 0, 6, 0, 2, 0, 1, 1, 1)
        val presentation = intArrayOf(22, 0, 19, 0x07, 0x80, 0x04, 0x38) + IntArray(11) + intArrayOf(0x03, 0xC0, 0x02, 0x1C)
        // The segments are joined in order, and toByte wraps values above 127 to negative bytes
        // without changing their bits.
        val data = (palette + obj + presentation + intArrayOf(128, 0, 0)).map { it.toByte() }.toByteArray()
        var out: TimedCues? = null
        MultiRoleHandler().g(data, 0, data.size, ParseOptions()) { out = it }
        val cue = out!!.cues.single() as SubtitleCue
        // The cue is expected to be centred at 0.5 on both axes.
        assertEquals(0.5f, cue.position)
        assertEquals(0.5f, cue.line)
        assertEquals(Color.argb(255, 235, 235, 235), cue.bitmap!!.getPixel(1, 0))
    }

    @Test
    fun aesParametersCheckSizesAndRequireEachValue() {
        val handler = MultiRoleHandler(0)
        // A 20-byte key is rejected with the full message, and an 8-byte IV is rejected as well.
        assertEquals("Invalid key size 20; only 16-byte, 24-byte and 32-byte AES keys are supported",
            assertThrows(InvalidAlgorithmParameterException::class.java) { handler.setKeySize(20) }.message)
        assertThrows(GeneralSecurityException::class.java) { handler.setIvSize(8) }
        handler.setKeySize(32)
        // A valid key size alone is not enough; building fails until the IV size is also set.
        assertEquals("IV size is not set", assertThrows(GeneralSecurityException::class.java) { handler.buildAesParameters() }.message)
        handler.setDefaultIvSize()
        handler.setDefaultTagSize()
        handler.quaternary = w4.i.h
        // The default IV size gives 12 bytes.
        assertEquals(12, handler.buildAesParameters().ivSizeBytes)
    }
}
