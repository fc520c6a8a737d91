/*
 * Holds one VobSub subpicture's decode state and turns its run-length data into ARGB pixels.
 * parseRleData fills one interlaced field at a time, so colors must hold the four ARGB values
 * before it runs. The companion's helpers look up a palette entry and apply a 4-bit alpha.
 */
package vobsub

import android.graphics.Rect
import app.media.bits.BitReader
import java.util.Arrays

/** The state of one VobSub subpicture: palette and plane from the IDX, colours, box and RLE offsets of a packet. */
class SpuCueBuilder {
    @JvmField var palette: IntArray? = null
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField var hasPlane = false
    @JvmField var hasColors = false
    @JvmField var boundingBox: Rect? = null
    @JvmField var dataOffset0 = -1
    @JvmField var dataOffset1 = -1
    /**
     * Four ARGB values, indexed by the low two bits of each run code.
     */
    @JvmField val colors = IntArray(4)

    /** Decodes one interlaced field (even or odd lines) of 2-bit run-length codes into [argb]. */
    fun parseRleData(bits: BitReader, evenField: Boolean, rect: Rect, argb: IntArray) {
        val width = rect.width()
        val height = rect.height()
        var x = 0
        var y = if (evenField) 0 else 1
        var out = y * width
        while (y < height) {
            var value = 0
            var r = 1
            // Reads nibbles until value reaches r, giving codes of 4, 8, 12 or at most 16 bits.
            // For example, nibbles 1 and 2 give 0x12, which is length 4 and colour 2, while a lone
            // nibble 5 gives length 1 and colour 1.
            while (value < r && r <= 0x40) {
                // Stops quietly when under 4 bits remain, leaving the rest of the field untouched
                // in argb.
                if (bits.bitsLeft() < 4) return
                value = (value shl 4) or bits.readBits(4)
                r = r shl 2
            }
            // The run length is value >> 2. A code under 4 has length zero and fills to the end of
            // the line, and every run is clipped at the line's end.
            val length = minOf(if (value < 4) width else value shr 2, width - x)
            if (length > 0) {
                Arrays.fill(argb, out, out + length, colors[value and 3])
                out += length
                x += length
            }
            if (x >= width) {
                y += 2
                x = 0
                out = y * width
                // Each line starts on a byte boundary, so leftover bits are dropped before the
                // next line.
                bits.byteAlign()
            }
        }
    }

    companion object {
        /**
         * An out-of-range index falls back to entry 0; an empty palette still throws.
         */
        @JvmStatic
        fun paletteColor(palette: IntArray, index: Int) = if (index >= 0 && index < palette.size) palette[index] else palette[0]

        /**
         * Scales a 4-bit alpha by 0x11 into the top byte, so 0xF becomes 0xFF and 0x8 becomes
         * 0x88; the colour's own alpha is dropped.
         */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Int) = (color and 0x00FFFFFF) or ((alpha * 0x11) shl 24)
    }
}
