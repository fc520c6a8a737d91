/*
 * Checks a mix of glue classes and app features under Robolectric. Several dispatcher wrappers
 * reach their targets, and CameraScanner filters barcodes by its scan window and drops repeated
 * frames. The PayDirect channel probes a loopback port and opens an unpaid checkout, and
 * FileFilterAdapter matches by prefix. PayDirectActivity's gate is driven directly, and the
 * Maticoo native ad loader forwards SDK events to a mediation listener. Frame and camera() are
 * minimal CameraX fakes carrying only the size and sensor rotation the scanner reads.
 */
package mediation

import ad.router.AdCallbackRouter
import ads.mediation.adapter.AdapterInvoker
import ads.mediation.adapter.RoutedCallback
import android.graphics.Rect
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageProxy
import app.channels.PayDirectPlugin
import app.dispatch3.ArgDispatchFunction
import app.dispatch3.DispatchRunnable
import com.maticoo.sdk.ad.nativead.AdLoader
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.utils.error.Error
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.maticoo.AdLoadContext
import com.yandex.mobile.ads.mediation.maticoo.AdUnitConfig
import com.yandex.mobile.ads.mediation.maticoo.ErrorMapper
import com.yandex.mobile.ads.mediation.maticoo.NativeAdLoader
import com.yandex.mobile.ads.mediation.maticoo.NativeContentAd
import imaging.FrameSize
import net.talnetia.app.MainActivity
import net.talnetia.app.PayDirectActivity
import net.talnetia.app.dartCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recognition.ScanResult
import scanner.CameraScanner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.jvm.internal.Ref
import kotlin.reflect.KVariance
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class MediationGlueTest {
    /**
     * Records close() so the tests can check that the scanner released each frame.
     */
    private class Frame(override val width: Int, override val height: Int) : ImageProxy {
        var closed = false
        override fun close() { closed = true }
    }

    private fun camera(degrees: Int) = object : Camera {
        override val cameraInfo = object : CameraInfo { override val sensorRotationDegrees = degrees }
    }

    /**
     * Builds a scan result with the given text and bounds; a null bounds gives a code with no
     * position.
     */
    private fun code(text: String?, bounds: Rect?) = ScanResult(ScanResult.Details(text), bounds)

    /** Job G1: glue kinds reach their targets, the barcode filter keeps what lies in the scan window. */
    @Test
    fun glueReachesTargetsAndScanWindowFilters() {
        assertEquals(Unit, AdCallbackRouter(22, yads.h51(), yads.u51()).invoke(yads.s51()))
        assertEquals(Unit, AdapterInvoker(yads.pz0(), null, null, null, null, null, 7).invoke(null))
        assertEquals(Unit, DispatchingSupplier(yads.qb0(), 28).invoke())
        assertEquals(Unit, DispatchingFunction(yads.lo1(), 24).invoke("x"))
        // With a null variance the projection prints as a star; with OUT it prints as out followed
        // by the type.
        assertEquals("*", DispatchingFunction(null, 7).invoke(rm.t_2(null, null)))
        assertEquals("out ${typeOf<String>()}", DispatchingFunction(null, 7).invoke(rm.t_2(KVariance.OUT, typeOf<String>())))
        val self = listOf(1)
        // When the argument is the very collection captured, Kotlin's collection toString prints
        // it as (this Collection) instead of listing it inside itself.
        assertEquals("(this Collection)", ArgDispatchFunction(self, 27).invoke(self))
        val queue = qb.e()
        val ran = ArrayList<Int>()
        queue.f.addAll(listOf(rb.e { ran.add(1) }, rb.e { ran.add(2); queue.l = "stop" }, rb.e { ran.add(3) }))
        DispatchRunnable(queue, 27).run()
        assertEquals(listOf(1, 2), ran)

        val calls = ArrayList<List<Any?>>()
        val scanner = CameraScanner { codes, image, w, h -> calls.add(listOf(codes.size, image, w, h)) }
        // Window fractions are left, top, right and bottom of the rotated frame. With rotation 90
        // the 640x480 frame counts as 480 wide and 640 tall, so 0.1 and 0.9 of 480 give 48 and
        // 432, and 0.2 and 0.8 of 640 give 128 and 512.
        scanner.scanWindow = listOf(0.1f, 0.2f, 0.9f, 0.8f)
        scanner.camera = camera(90)
        val frame = Frame(640, 480)
        // The window on 640x480 is Rect(48, 128, 432, 512): the first code lies in it, the second does not.
        val codes = listOf(code("in", Rect(48, 128, 432, 512)), code("out", Rect(40, 128, 432, 512)), code("none", null))
        RoutedCallback(scanner, frame, FrameSize(640, 480), Ref.ObjectRef<Any?>(), 19).invoke(codes)
        // The callback sees one code, no image and the rotated size 480x640: "out" starts at 40,
        // left of the edge at 48, and "none" has no bounds. The frame is still closed, and
        // lastScanned keeps every decoded text.
        assertEquals(listOf(listOf(1, null, 480, 640)), calls)
        assertTrue(frame.closed)
        assertEquals(listOf("in", "out", "none"), scanner.lastScanned)
    }

    @Test
    fun noDuplicatesDropsARepeatedFrame() {
        var calls = 0
        val scanner = CameraScanner { _, _, _, _ -> calls++ }
        val codes = listOf(code("a", Rect(0, 0, 1, 1)))
        RoutedCallback(scanner, Frame(4, 4), FrameSize(4, 4), Ref.ObjectRef<Any?>(), 19).invoke(codes)
        val repeated = Frame(4, 4)
        // A second frame with the same codes does not reach the callback again, yet it is still
        // closed.
        RoutedCallback(scanner, repeated, FrameSize(4, 4), Ref.ObjectRef<Any?>(), 19).invoke(codes)
        assertEquals(1, calls)
        assertTrue(repeated.closed)
    }

    @Test
    fun payDirectChannelDecidesThePortAndOpensAnUnpaidCheckout() {
        val app = RuntimeEnvironment.getApplication()
        val dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor.dartSide
        fun checkPort(port: Int) = dartCall(dart, PayDirectPlugin.CHANNEL, "checkPort", mapOf("port" to port))
        // A port with a live listener answers opened. A socket closed right after giving its port
        // leaves a free port, which answers no_vpn.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { assertEquals("opened", checkPort(it.localPort)) }
        assertEquals("no_vpn", checkPort(ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }))
        dartCall(dart, PayDirectPlugin.CHANNEL, "openCheckout")
        // The intent the checkout call started is fed to a new PayDirectActivity, which starts
        // unpaid.
        assertFalse(Robolectric.buildActivity(PayDirectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().paid)
    }

    @Test
    fun fileFilterMatchesThePrefix() {
        // Sharing the leading letters is not enough: log_1.txt passes while logs.txt is rejected.
        assertTrue(FileFilterAdapter("log", 1).accept(File("log_1.txt")))
        assertFalse(FileFilterAdapter("log", 1).accept(File("logs.txt")))
    }

    @Test
    fun checkoutGateStaysUnpaid() {
        val activity = Robolectric.buildActivity(PayDirectActivity::class.java).create().get()
        // false shows the outdated-WebView message, true confirms the proxy, and neither marks the
        // activity paid.
        ArgDispatchFunction(activity, 16).invoke(false)
        assertEquals(activity.outdatedWebViewMessage, activity.shownError)
        ArgDispatchFunction(activity, 16).invoke(true)
        assertTrue(activity.proxyConfirmed)
        assertFalse(activity.paid)
    }

    @Test
    fun maticooNativeAdReachesTheListener() {
        val events = ArrayList<Any?>()
        val listener = object : MediatedNativeAdapterListener {
            override fun onAdFailedToLoad(error: MediatedAdRequestError) { events.add(error.code to error.description) }
            override fun onContentAdLoaded(ad: MediatedNativeAd) { events.add((ad as NativeContentAd).assets.title) }
            override fun onAdImpression() { events.add("impression") }
            override fun onAdClicked() { events.add("click") }
        }
        val app = RuntimeEnvironment.getApplication()
        val loaded = ArrayList<NativeAd>()
        // The lambda collects each ad the SDK delivers, and AdLoader.requests lets the test reach
        // the load listener the loader registered with the SDK.
        NativeAdLoader(app, AdUnitConfig()) { loaded.add(it) }.loadNativeAd("unit", true, AdLoadContext(listener, app, ErrorMapper()))
        val sdk = AdLoader.requests.last().nativeAdOptions!!.loadListener!!
        val ad = NativeAd(NativeAd.Image(null, null), "title", "body", "go")
        // A null ad and an SDK error both reach onAdFailedToLoad: the null becomes code 0 with
        // Unknown reason, and the error keeps 3 and no fill. Only the real ad is collected, and
        // onAdDisplayed becomes an impression.
        sdk.onAdLoadSuccess("unit", ad)
        sdk.onAdLoadSuccess("unit", null)
        sdk.onAdLoadFailed("unit", Error(3, "no fill"))
        sdk.onAdDisplayed("unit")
        assertEquals(listOf(ad), loaded)
        assertEquals(listOf("title", 0 to "Unknown reason", 3 to "no fill", "impression"), events)
    }
}
