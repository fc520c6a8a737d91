/*
 * Unit tests for small standalone types and helpers, run under Robolectric so that Android classes
 * such as Bitmap and MotionEvent work. Each test builds its objects and asserts on them directly.
 * The exception is the observable property test, whose delegate and change log are fields of the
 * test instance.
 */
package app

import ad.config.ParentAdConfig
import ad.config.ParentCommonConfig
import ads.ui.PixelExtractor
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import app.flags.FlagSet2
import app.mraid.TapGestureDetector
import app.range.CharRange
import app.stream.ExposedBufferStream
import app.version.Version
import com.google.gson.Gson
import media.cache.CleanupReasonMessage
import media.cache.FileUsageMessage
import media.cache.RemoteMediaFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import properties.ObservableProperty
import suppression.ThrowableReflection
import java.io.File
import kotlin.reflect.KProperty
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class SmallTypesTest {
    @Test
    fun versionOrdersNumerically() {
        // 1.10.0 ranks above 1.9.5 only because each part compares as a number; comparing them as
        // text would put 1.9.5 first.
        assertTrue(Version(1, 10, 0) > Version(1, 9, 5))
        assertEquals(Version(1, 2, 3), Version(1, 2, 3))
        assertEquals("1.2.3", Version(1, 2, 3).toString())
    }

    @Test
    fun flagSetAddsRemovesAndKeepsDefault() {
        // Starts from default and y. The expected set shows that &x adds x, !y removes y, !default
        // leaves default in place, and a bare z adds nothing.
        val flags = FlagSet2(listOf("default", "y"))
        flags.applyFlag("&x")
        flags.applyFlag("!y")
        flags.applyFlag("!default")
        flags.applyFlag("z")
        assertEquals(setOf("default", "x"), flags.entries)
    }

    @Test
    fun charRangeIteratesAndEmptyRangesAreEqual() {
        assertEquals(listOf('a', 'b', 'c'), CharRange('a', 'c').toList())
        // A start after the end yields no characters rather than counting down.
        assertEquals(emptyList<Char>(), CharRange('c', 'a').toList())
        // Any empty range equals EMPTY, whatever its bounds, as z..y shows.
        assertEquals(CharRange.EMPTY, CharRange('z', 'y'))
        assertEquals("a..c", CharRange('a', 'c').toString())
    }

    @Test
    fun tapDetectorRecordsSingleTap() {
        val detector = TapGestureDetector(RuntimeEnvironment.getApplication())
        // Both events are stamped from the current uptime, so the up event follows the down by
        // exactly 50 ms at the same point.
        val t = SystemClock.uptimeMillis()
        detector.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        detector.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(detector.listener.tapped)
        assertTrue(detector.listener.lastTapTime > 0)
    }

    /**
     * Fields initialise in declaration order, so this delegate exists before changes does. That is
     * harmless because afterChange only runs on assignments made inside tests.
     */
    private var vetoed: Int by object : ObservableProperty<Int>(1) {
        // Negative values are vetoed, so assigning -1 keeps 2 and records no change.
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) { changes += "$oldValue->$newValue" }
    }
    private val changes = ArrayList<String>()

    @Test
    fun observablePropertyVetoesAndReports() {
        vetoed = 2
        vetoed = -1
        assertEquals(2, vetoed)
        assertEquals(listOf("1->2"), changes)
    }

    @Test
    fun reflectionAndBufferHelpers() {
        val outer = Exception("outer")
        // addSuppressedMethod is nullable; !! makes the test fail if it is absent, and invoking it
        // must attach the inner exception as suppressed.
        ThrowableReflection.addSuppressedMethod!!.invoke(outer, Exception("inner"))
        assertEquals("inner", outer.suppressed.single().message)

        val stream = ExposedBufferStream(4)
        // Two bytes fit in the initial size of 4, and assertSame requires both getters to return
        // that same backing array.
        stream.write(byteArrayOf(7, 8))
        assertSame(stream.getBuffer(), stream.getNonNullBuffer())
        assertEquals(7, stream.getBuffer()[0].toInt())
    }

    @Test
    fun pixelExtractorReadsRectRowByRow() {
        val bitmap = Bitmap.createBitmap(6, 5, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(1, 1, 0xFF112233.toInt())
        bitmap.setPixel(4, 3, 0xFF445566.toInt())
        // Rect(1, 1, 5, 4) covers columns 1 to 4 and rows 1 to 3, so 4 × 3 = 12 pixels. In
        // row-major order (1,1) is index 0 and (4,3) is 2 × 4 + 3 = 11.
        val pixels = PixelExtractor.readRectPixels(bitmap, Rect(1, 1, 5, 4))
        assertEquals(12, pixels.size)
        assertEquals(0xFF112233.toInt(), pixels[0])
        assertEquals(0xFF445566.toInt(), pixels[11])
    }

    @Test
    fun adConfigsMapFromJson() {
        val gson = Gson()
        // snake_case JSON keys map onto the config's properties; initial_ad_unit_id, for instance,
        // lands in innerAdUnitId.
        val ad = gson.fromJson(
            """{"initial_ad_unit_id":"u1","ad_source_name":"src","click_urls":["c"],"imp_urls":[],
              "manual_tracking_urls":[],"fill_urls":[],"video_start_urls":[],"video_reward_urls":[],
              "video_complete_urls":[],"is_closable_area_disabled":true,"recursive_request_parameters":{"a":1},
              "is_analytics_logging_enabled":false}""",
            ParentAdConfig::class.java,
        )
        assertEquals("u1", ad.innerAdUnitId)
        assertEquals(listOf("c"), ad.clickUrls)
        assertTrue(ad.isClosableAreaDisabled)
        assertEquals(1, ad.recursiveRequestParameters["a"].asInt)
        val common = gson.fromJson("""{"nofill_urls":["n"],"refresh_interval":30,"gws_query_id":"q","response_info_extras":{}}""",
            ParentCommonConfig::class.java)
        // refresh_interval arrives as a Long; the copy must compare equal to the original.
        assertEquals(30L, common.refreshIntervalInSeconds)
        assertEquals(common, common.copy())
    }

    @Test
    fun cacheMessages() {
        // Messages are produced by invoking the object. Both the LOW_DISK_SPACE constant and an
        // instance built from an int render their reason text.
        assertEquals("Cleanup is triggered by low disk space event", CleanupReasonMessage.LOW_DISK_SPACE())
        assertEquals("Cleanup is triggered by new session event", CleanupReasonMessage(9)())
        // Only the file name appears in the message, not its directory.
        assertEquals("Remove from cache: a.mp4", FileUsageMessage(File("/x/a.mp4"), 0)())
        assertEquals("Track usage for a.mp4", FileUsageMessage(File("/x/a.mp4"), 1)())
        val info = RemoteMediaFileInfo("u", 5.milliseconds)
        // Built from only a URL and a duration, the info reports size Long.MAX_VALUE and score 0.
        assertEquals(Long.MAX_VALUE, info.size)
        assertEquals(0.0, info.score, 0.0)
    }
}
