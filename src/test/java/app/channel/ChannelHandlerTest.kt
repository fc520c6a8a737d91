package app.channel

import android.graphics.Bitmap
import android.graphics.Rect
import ads.ui.PixelExtractor
import app.color.ColorSampling
import app.config.ConfigCacheClient
import app.config.ConfigContainer
import app.extractor.ExtractorInput
import app.extractor.TrackOutput
import app.extractor.ts.SectionReader
import app.extractor.ts.TrackIdGenerator
import app.extractor.ts.TsExtractor
import app.media.ParsableByteArray
import app.media.TimestampAdjuster
import app.messaging.FlutterException
import app.messaging.JsonMethodCodec
import app.metadata.EventMessage
import app.rollouts.RolloutAssignment
import app.systemchannels.Brightness
import app.ui.SystemChromeStyle
import io.bidmachine.media3.common.b_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import net.talnetia.app.dartCall
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    @Test
    fun platformViewsCallsFromTheEnginesStartReachTheControllersById() {
        val dart = FlutterEngine(RuntimeEnvironment.getApplication()).dartExecutor.dartSide
        assertEquals(7L, dartCall(dart, "flutter/platform_views", "create", mapOf("id" to 7, "viewType" to "web", "direction" to 0)))
        val size = dartCall(dart, "flutter/platform_views", "resize", mapOf("id" to 7, "width" to 320.0, "height" to 240.0))
        assertEquals(mapOf("width" to 320.0, "height" to 240.0), size)
        assertEquals(false, dartCall(dart, "flutter/platform_views_2", "isSurfaceControlEnabled"))
    }

    @Test
    fun systemUiStyleJson() {
        val style = ChannelHandler.parseSystemUiStyle(
            ChannelHandler(0),
            JSONObject("""{"statusBarColor":255,"statusBarIconBrightness":"Brightness.dark","systemNavigationBarColor":null}"""),
        )
        assertEquals(SystemChromeStyle(255, Brightness.DARK, null, null, null, null, null, 10), style)
        val engine = DartExecutor()
        ChannelHandler(engine, 14)
        val style2 = JSONObject("""{"statusBarIconBrightness":"Brightness.dim"}""")
        val error = runCatching {
            dartCall(engine.dartSide, "flutter/platform", "SystemChrome.setSystemUIOverlayStyle", style2, JsonMethodCodec.INSTANCE)
        }.exceptionOrNull() as FlutterException
        assertEquals("No such Brightness: Brightness.dim", error.message)
        assertEquals(null, dartCall(engine.dartSide, "flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
            JSONArray("[\"SystemUiOverlay.top\"]"), JsonMethodCodec.INSTANCE))
    }

    /** Packs with SCRs of 1 s and 2 s (14 bytes each: start code, 9 SCR/mux-rate bytes, no stuffing). */
    private fun psStream(): ByteArray {
        fun pack(scr: Long) = byteArrayOf(0, 0, 1, 0xBA.toByte(),
            (0x44 or ((scr shr 27) and 0x38).toInt() or ((scr shr 28) and 3).toInt()).toByte(),
            (scr shr 20).toByte(),
            ((((scr shr 15) and 0x1F) shl 3).toInt() or 0x04 or ((scr shr 13) and 3).toInt()).toByte(),
            (scr shr 5).toByte(),
            (((scr and 0x1F) shl 3).toInt() or 0x04).toByte(), 1, 0, 0, 3, 0)
        return pack(90_000) + pack(180_000)
    }

    @Test
    fun psTimestampSearch() {
        val data = psStream()
        val input = object : ExtractorInput {
            override fun getPosition() = 0L
            override fun getLength() = data.size.toLong()
            override fun peekFully(target: ByteArray, offset: Int, length: Int) = System.arraycopy(data, 0, target, offset, length)
        }
        val seeker = ChannelHandler(TimestampAdjuster())
        val before = seeker.searchForTimestamp(input, 500_000)
        assertEquals(-1, before.type)
        assertEquals(1_000_000, before.timestampToUpdate)
        assertEquals(0, ChannelHandler(TimestampAdjuster()).searchForTimestamp(input, 1_950_000).type)
        val after = ChannelHandler(TimestampAdjuster()).searchForTimestamp(input, 5_000_000)
        assertEquals(-2, after.type)
        assertEquals(2_000_000, after.timestampToUpdate)
    }

    @Test
    fun patConsumeAddsOnePmtReaderPerProgram() {
        val extractor = TsExtractor(0).apply { readers.put(0, Any()) }
        val pat = byteArrayOf(0, 0xB0.toByte(), 0, 0, 0, 0, 0, 0,
            0, 0, 0xE0.toByte(), 0x10, 0, 1, 0xE1.toByte(), 0, 0, 2, 0xE1.toByte(), 1)
        val reader = ChannelHandler(extractor)
        reader.consume(ParsableByteArray(pat.copyOf()))
        reader.consume(ParsableByteArray(pat.copyOf()))
        assertEquals(2, extractor.remainingPmts)
        assertEquals(listOf(0x100, 0x101), (0 until extractor.readers.size()).map { extractor.readers.keyAt(it) })
        assertTrue(extractor.readers[0x100] is SectionReader)
    }

    @Test
    fun captionTracksTakeGa94Packets() {
        val formats = mutableListOf<b_2>()
        val samples = mutableListOf<Pair<Long, Int>>()
        val track = object : TrackOutput {
            override fun format(format: b_2) { formats += format }
            override fun sampleData(data: ParsableByteArray, length: Int) = data.skipBytes(length)
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int) { samples += timeUs to size }
        }
        val handler = ChannelHandler(listOf(b_2("application/cea-608", d = "en"), b_2("application/cea-708")))
        handler.createCaptionTracks({ _, _ -> track }, TrackIdGenerator("1/", 8000, 1))
        assertEquals(listOf("1/8000" to "application/cea-608", "1/8001" to "application/cea-708"),
            formats.map { it.a to it.n })
        val packet = byteArrayOf(0, 0, 1, 0xB2.toByte(), 'G'.code.toByte(), 'A'.code.toByte(), '9'.code.toByte(), '4'.code.toByte(),
            3, 0x42, 0xFF.toByte(), 1, 2, 3, 4, 5, 6)
        handler.handleMetadataPacket(40_000, ParsableByteArray(packet))
        assertEquals(listOf(40_000L to 6, 40_000L to 6), samples)
    }

    @Test
    fun eventMessageHeader() {
        val bytes = ChannelHandler(25).serializeHeader(EventMessage("urn:a", "1", 1000, 7, byteArrayOf(9)))
        assertArrayEquals("urn:a\u00001\u0000".toByteArray() + byteArrayOf(0, 0, 0, 0, 0, 0, 3, 0xE8.toByte(),
            0, 0, 0, 0, 0, 0, 0, 7, 9), bytes)
    }

    @Test
    fun dominantColourOfClippedRect() {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
        val handler = ChannelHandler(ColorSampling(0x12345678, 10, 1f, 4f), PixelExtractor)
        assertEquals(0xFF336699.toInt(), handler.computeDominantColor(bitmap, Rect(-10, -10, 50, 50)))
        assertEquals(0x12345678, handler.computeDominantColor(bitmap, Rect(45, 0, 60, 10)))
    }

    @Test
    fun rolloutsJsonTakesActiveThenDefaultValue() {
        val metadata = JSONArray("""[{"rolloutId":"r1","variantId":"v1","affectedParameterKeys":["k"]},
            {"rolloutId":"r2","variantId":"v2","affectedParameterKeys":["j","x"]}]""")
        val active = ConfigCacheClient(ConfigContainer(JSONObject("""{"k":"on"}"""), JSONArray(), 5))
        val defaults = ConfigCacheClient(ConfigContainer(JSONObject("""{"j":"off"}"""), JSONArray(), 5))
        val state = ChannelHandler(0, active, defaults).parseRolloutsState(ConfigContainer(JSONObject(), metadata, 5))
        assertEquals(setOf(RolloutAssignment("r1", "v1", "k", "on", 5), RolloutAssignment("r2", "v2", "j", "off", 5)),
            state.rolloutAssignments)
    }
}
