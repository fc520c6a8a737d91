/*
 * Tests TaskSupplier, DispatchRunnable and ValueSupplier, each built with an integer that selects
 * its behaviour. Results show up as log strings, as fields filled on protobuf builders, as parsed
 * response objects, or as state on the objects passed in, and the tests read them back directly.
 * Phases get the Robolectric application and source s, so the values built from them have a
 * context and a name to report.
 */
package app.ads

import android.graphics.PointF
import android.location.Location
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import app.callback.LayoutCallback
import app.core.AdRequestRunner
import app.core.Session
import app.download.DownloadError
import app.layout.AdLayout
import app.model.AdRequest
import app.model.LoadResult
import app.placeholder.PlaceholderView
import app.ads2.w4_2
import app.result.ResultHandler
import app.stats.StatsCollector
import com.explorestack.protobuf.adcom.Context.Geo
import com.google.gson.JsonParser
import io.bidmachine.t0_2
import java.io.IOException
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SuppliersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The source s is what the request runner later reports alongside its start event.
     */
    private fun phase() = ProbeTask(null).apply { applicationContext = app; source = "s" }

    @Test
    fun logLinesAreFormatted() {
        assertEquals("Saved a to content://x", TaskSupplier(9, "a", Uri.parse("content://x"))())
        val msg = ConsoleMessage("msg", "src", 12, ConsoleMessage.MessageLevel.LOG)
        // Source and line join as "at src:12"; with an empty source, the at part is dropped and
        // only the line number follows.
        assertEquals("msg at src:12", TaskSupplier(15, "src", msg)())
        assertEquals("msg:12", TaskSupplier(15, "", msg)())
        assertEquals(
            "SimulateClick: distribution=null, normalized=(0.5, 1.0)",
            TaskSupplier(14, null, PointF(0.5f, 1f))()
        )
        assertEquals("Hold media file a.mp4, holder: h", TaskSupplier(19, java.io.File("/x/a.mp4"), "h")())
        val cacheEvent = io.bidmachine.m_2(io.bidmachine.m_2.Action("clear"))
        // The collected cache params are rendered as key=value after the action name.
        assertEquals("clear. Collected cache params: n=1", TaskSupplier(10, cacheEvent, xl.f(mapOf("n" to 1)))())
        assertEquals("Download failed (disk): f", TaskSupplier(20, DownloadError(IOException("disk")), "f")())
    }

    @Test
    fun geoAndDeviceBuildersAreFilled() {
        val geo = Geo.Builder()
        // The Geo builder must receive lat and lon as floats, the 3.9 accuracy truncated to the
        // int 3, and the fix time.
        val location = Location("gps").apply { latitude = 1.5; longitude = 2.25; accuracy = 3.9f; time = 7L }
        TaskSupplier(17, t0_2(location), geo)()
        assertEquals(listOf(1.5f, 2.25f, 3, 7L), listOf(geo.lat, geo.lon, geo.accur, geo.lastfix))
        TaskSupplier(18, io.bidmachine.TargetingParams.Data(city = "c"), geo)()
        assertEquals("c", geo.city)

        val device = com.explorestack.protobuf.adcom.Context.Device.Builder()
        // A blank operator string becomes an empty mccmnc, while the carrier passes through
        // unchanged.
        TaskSupplier(13, io.bidmachine.DeviceInfo(" ", "carrier"), device)()
        assertEquals(listOf("", "carrier"), listOf(device.mccmnc, device.carrier))
        // The static advertising info is set before the device branch runs, and its values are
        // what the builder must end up holding.
        io.bidmachine.u_2.d = io.bidmachine.u_2.AdvertisingInfo("ifa", true)
        TaskSupplier(12, device, app)()
        assertEquals(listOf("ifa", true), listOf(device.ifa, device.lmt))
        val sdkDevice = io.bidmachine.protobuf.sdk.Device.Builder()
        TaskSupplier(11, io.bidmachine.x1(io.bidmachine.x1.Value("ifv")), sdkDevice)()
        assertEquals("ifv", sdkDevice.ifv)
    }

    @Test
    fun adResponseIsParsedAndFailuresAreMapped() {
        // Two ad configs and one action give the parsed result sizes 2 and 1.
        val json = JsonParser.parseString("""{"responses":[{"ad_configs":[{},{}],"common":{}}],"actions":[{}]}""").asJsonObject
        val parsed = TaskSupplier(3, json, wm.h0_2())() as ads_mobile_sdk.j13
        assertEquals(listOf(2, 1), listOf(parsed.a.size, parsed.c.size))
        val bad = JsonParser.parseString("""{"responses":3}""").asJsonObject
        // A responses field that is not an array fails with tu0 instead of producing a partial
        // result.
        assertTrue(runCatching { TaskSupplier(3, bad, wm.h0_2())() }.exceptionOrNull() is ads_mobile_sdk.tu0)
        val flags = TaskSupplier(1, ads_mobile_sdk.qr0(), k3.e(k3.e.Format.NATIVE))()
        assertEquals(true, flags)
    }

    @Test
    fun runnablesAndPhaseValuesReachTheirTargets() {
        val layout = AdLayout(app)
        // A live layout in the weak reference gets prepared; with a cleared reference, the run
        // must not throw.
        DispatchRunnable(LayoutCallback(WeakReference(layout)), 0).run()
        assertTrue(layout.prepared)
        DispatchRunnable(LayoutCallback(WeakReference<AdLayout>(null)), 0).run()

        val pt = phase()
        val runner = TaskSupplier(0, pt, AdRequest("unit"))() as AdRequestRunner
        // Running the request runner records request started against the phase's source s.
        DispatchRunnable(runner, 1).run()
        assertEquals(listOf("request started" to "s"), pt.reporter.value.events)
        val session = Session()
        DispatchRunnable(session, 2).run()
        assertTrue(session.finished)
        val placeholder = PlaceholderView(app)
        // The placeholder is attached first so that its removal from the parent can be observed.
        layout.addView(placeholder)
        DispatchRunnable(placeholder, 3).run()
        assertNull(placeholder.parent)

        var handled: LoadResult? = null
        val result = LoadResult()
        TaskSupplier(16, ResultHandler { handled = it }, result)()
        assertEquals(result, handled)

        val manager = ads_mobile_sdk.gj1().apply { e["k"] = ads_mobile_sdk.gj1.Entry() }
        TaskSupplier(4, manager, w4_2())()
        assertEquals(1, manager.e.getValue("k").resets)
        // Both arguments are the application; the result only has to be an sb0.
        assertTrue(TaskSupplier(6, app, app)() is ads_mobile_sdk.sb0)

        // Without a view the value is null; once a view with id 42 is attached, the same supplier
        // returns 42.
        assertNull(ValueSupplier(pt, 1)())
        pt.view = View(app).apply { id = 42 }
        assertEquals(42, ValueSupplier(pt, 1)())
        // The handler must be bound to the same channel the phase returns for system.
        assertEquals(pt.channel("system"), (ValueSupplier(pt, 2)() as SystemEventHandler).channel)
        assertEquals(app, (ValueSupplier(pt, 0)() as StatsCollector).context)
    }
}
