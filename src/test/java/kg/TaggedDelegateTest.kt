/*
 * Covers TaggedDelegate in three roles: naming the transports of a NetworkCapabilities, reporting
 * format support by MIME type, and parsing container elements into a ContainerExtractor.
 * BytesInput feeds the block parser from a byte array, moving one position forward on each read or
 * skip.
 */
package kg

import android.net.NetworkCapabilities
import app.extractor.TrackOutput
import app.media.ParsableByteArray
import io.bidmachine.media3.common.b_2
import oh.ContainerExtractor
import oh.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import vf.ContainerParseException
import wg.InputSource

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {
    @Test
    fun networkTypesNameTheTransports() {
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        assertEquals(listOf("vpn"), TaggedDelegate.getNetworkTypes(vpn))
        // Capabilities with no transport give a single "none" entry rather than an empty list.
        assertEquals(listOf("none"), TaggedDelegate.getNetworkTypes(ShadowNetworkCapabilities.newInstance()))
    }

    @Test
    fun formatSupportByMimeType() {
        val delegate = TaggedDelegate(Any(), 0)
        assertEquals(4, delegate.supportsFormat(b_2("image/png")))
        assertEquals(1, delegate.supportsFormat(b_2("image/x-unknown")))
        assertEquals(0, delegate.supportsFormat(b_2("video/mp4")))
    }

    @Test
    fun xiphLacedSimpleBlockGivesTwoSamples() {
        val samples = ArrayList<List<Long>>()
        val extractor = ContainerExtractor()
        // Per Matroska, timecodeScale is nanoseconds per tick, so 1_000_000 makes a tick 1 ms. The
        // cluster's 10_000 µs plus the block offset of 2 ticks gives the 12_000 µs both samples
        // carry.
        extractor.timecodeScale = 1_000_000
        extractor.clusterTimecodeUs = 10_000
        extractor.tracks.put(1, Track().apply {
            type = 1
            output = object : TrackOutput {
                override fun format(format: b_2) {}
                override fun sampleData(data: ParsableByteArray, length: Int) {}
                override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) {
                    samples += listOf(timeUs, flags.toLong(), size.toLong())
                }
            }
        })
        // track 1, timecode +2, keyframe with Xiph lacing, 2 laces, first lace 3 bytes, then 3 + 2 bytes.
        val block = byteArrayOf(0x81.toByte(), 0, 2, 0x82.toByte(), 1, 3, 1, 2, 3, 4, 5)
        TaggedDelegate(extractor, 0).parseBlock(163, block.size, BytesInput(block))
        // Both laces share the block's time and keyframe flag, their sizes 3 and 2 come from the
        // lace lengths, and blockState is back to 0 after the block.
        assertEquals(listOf(listOf(12_000L, 1L, 3L), listOf(12_000L, 1L, 2L)), samples)
        assertEquals(0, extractor.blockState)
    }

    @Test
    fun unsupportedEbmlVersionIsRefused() {
        val error = runCatching { TaggedDelegate(ContainerExtractor(), 0).parseIntElement(17143, 2) }.exceptionOrNull()
        // The exact exception class is compared, so a subclass would fail, and the message names
        // the read version 2.
        assertEquals(ContainerParseException::class.java, error!!.javaClass)
        assertEquals("EBMLReadVersion 2 not supported", error.message)
    }

    /**
     * Minimal InputSource over a byte array: readFully copies from the current position and
     * skipFully only moves it forward.
     */
    private class BytesInput(private val bytes: ByteArray) : InputSource {
        private var position = 0
        override fun readFully(target: ByteArray, offset: Int, length: Int) {
            System.arraycopy(bytes, position, target, offset, length); position += length
        }
        override fun skipFully(length: Int) { position += length }
    }
}
