/*
 * Drives ConfigAdapter over three kinds of delegate: a channel handler, a DASH source and a
 * network config. It also drives the engine's system channels as the Dart side sees them. Channel
 * messages are encoded with the app's codecs and sent through the engine's Dart-side messenger, so
 * replies return along the path a Dart caller would use. The DASH tests hand finished
 * ParsedLoadable results straight to onLoadCompleted and onLoadError and then read the source's
 * fields. That lets them check load timing, period offsets, stale-manifest retries, the retry rule
 * and clock sync without any network.
 */
package app.versions

import android.content.Context
import android.net.Uri
import android.view.PointerIcon
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import app.ads2.StaleManifestError
import app.channel.ChannelHandler
import app.cursor.PointerIconTarget
import app.dash.DashSource
import app.dash.LoadEventDispatcher
import app.datasource.DataSourceError
import app.datasource.RequestSpec
import app.loader.LoaderActions
import app.loader.ParsedLoadable
import app.manifest.Period
import app.manifest.StreamManifest
import app.messaging.JsonMethodCodec
import app.messaging.StandardMessageCodec
import app.source.LoadEvent
import app.timing.TimingDescriptor
import app.util.MultiTypeHolder
import app.view.HostView
import io.bidmachine.AdsFormat
import io.bidmachine.NetworkConfig
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.view.a_2
import io.flutter.view.l_2
import net.talnetia.app.MainActivity
import net.talnetia.app.dartCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.FileNotFoundException
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ConfigAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun accessibilityMessagesFromTheStartReachTheViewAndAlwaysGetANullReply() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        val manager = shadowOf(context.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true) }
        // Returns true only if a reply arrived that decodes to null; the flag is read right after
        // send, so a true result also shows the reply came back synchronously.
        fun send(message: Map<String, Any?>): Boolean {
            var replied = false
            engine.dartExecutor.dartSide.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(HashMap(message))) {
                replied = StandardMessageCodec.INSTANCE.decodeMessage(it) == null
            }
            return replied
        }
        assertTrue(send(mapOf("type" to "announce", "data" to hashMapOf("message" to "Connected"))))
        // The announce must yield exactly one TYPE_ANNOUNCEMENT event, whose text list prints as
        // "[Connected]".
        assertEquals("[Connected]", manager.sentAccessibilityEvents.single { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.text.toString())
        send(mapOf("type" to "tap", "nodeId" to 3))
        send(mapOf("type" to "focus", "nodeId" to 4))
        send(mapOf("type" to "longPress"))
        send(mapOf("type" to "tooltip", "data" to hashMapOf("message" to "tip")))
        val bridge = (engine.accessibilityChannel.target as a_2).a as l_2
        assertEquals(activity.flutterView, bridge.a)
        // Only the tap and the focus are expected to produce events, of types 1 and 8
        // (AccessibilityEvent.TYPE_VIEW_CLICKED and TYPE_VIEW_FOCUSED); the longPress without a
        // nodeId and the tooltip add none.
        assertEquals(listOf(1, 8), bridge.sent.map(AccessibilityEvent::getEventType))
        // With the channel's target cleared, a message still gets a null reply.
        engine.accessibilityChannel.target = null
        assertTrue(send(mapOf("type" to "tap", "nodeId" to 3)))
    }

    /**
     * A plain View that also implements both interfaces, so it can serve as the host view whose
     * pointer icon the adapter sets and the test reads back.
     */
    class CursorView(context: Context) : View(context), PointerIconTarget, HostView

    @Test
    fun mouseCursorNamesMapToSystemIcons() {
        val view = CursorView(context)
        val adapter = ConfigAdapter(ChannelHandler(0, view, null), 0)
        // Each name is applied and the icon read at once, so the resulting list pairs with the
        // names in order.
        val icons = listOf("text", "resizeDownLeft", "resizeUpLeft", "unknown").map {
            adapter.updatePointerIcon(it)
            view.pointerIcon
        }
        // text gives 1008 (TYPE_TEXT), resizeDownLeft and resizeUpLeft give 1016 and 1017 (the two
        // diagonal double arrows), and an unknown name falls back to 1000 (TYPE_DEFAULT).
        assertEquals(listOf(1008, 1016, 1017, 1000).map { PointerIcon.getSystemIcon(context, it) }, icons)
    }

    @Test
    fun activateSystemCursorFromTheDartSideSetsTheViewsPointerIcon() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor.dartSide
        assertEquals(true, dartCall(dart, "flutter/mousecursor", "activateSystemCursor", mapOf("device" to 0, "kind" to "grab")))
        // 1020 is PointerIcon.TYPE_GRAB, the icon for kind "grab"; the call itself answers true.
        assertEquals(PointerIcon.getSystemIcon(context, 1020), activity.flutterView!!.pointerIcon)
    }

    @Test
    fun keyboardSystemAndScribeChannelsAnswerFromTheEnginesStart() {
        val engine = FlutterEngine(context)
        val dart = engine.dartExecutor.dartSide
        // Index 1 picks the second ConfigAdapter among the engine's system channels, whose
        // delegate holds "flutter/system".
        val system = engine.systemChannels.filterIsInstance<ConfigAdapter>()[1]
        // These answers come with no Dart code running: getKeyboardState gives an empty map, and
        // the scribe query, encoded with the JSON method codec, gives null.
        assertEquals(emptyMap<Any, Any>(), dartCall(dart, "flutter/keyboard", "getKeyboardState"))
        assertEquals("flutter/system", (system.delegate as MultiTypeHolder).second)
        assertNull(dartCall(dart, "flutter/scribe", "Scribe.isFeatureAvailable", null, JsonMethodCodec.INSTANCE))
    }

    /**
     * One Period per start value, a fixed next-location URI and optional UTC timing.
     */
    private fun manifest(dynamic: Boolean, publishTimeMs: Long, timing: TimingDescriptor?, vararg starts: Long) =
        StreamManifest(starts.map(::Period), dynamic, publishTimeMs, Uri.parse("https://cdn.test/next.mpd"), timing)

    /**
     * Wraps a manifest as a finished load of data type 4 for the source's current URI.
     */
    private fun load(source: DashSource, manifest: StreamManifest) =
        ParsedLoadable(RequestSpec(source.manifestUri), 4, null).apply { result = manifest }

    @Test
    fun manifestLoadsCommitStaleOnesRetryAndSyncTheClock() {
        val source = DashSource(Uri.parse("https://cdn.test/a.mpd"))
        val adapter = ConfigAdapter(source, 0)
        val completed = mutableListOf<Int>()
        source.eventDispatcher.listeners.add(object : LoadEventDispatcher.Listener {
            override fun onLoadCompleted(event: LoadEvent, dataType: Int) { completed += dataType }
        })
        source.manifest = manifest(false, 0, null, 0, 10, 20)
        // Arguments 5000 and 200 give loadStartMs 5000 − 200 = 4800. The new manifest lacks the
        // period starting at 0, so periodIdOffset moves by 1, and the source switches to the
        // manifest's next location.
        adapter.onLoadCompleted(load(source, manifest(false, 0, null, 10, 20)), 5000, 200)
        assertEquals(listOf(4), completed)
        assertEquals(4800L, source.loadStartMs)
        assertEquals(1, source.periodIdOffset)
        assertEquals("https://cdn.test/next.mpd", source.manifestUri.toString())
        assertEquals(1, source.processedManifests)

        // A stale live manifest is reloaded 3 times, then the error is kept and the old manifest stays.
        val current = manifest(true, 100, null, 0)
        source.manifest = current
        // A publish time of 100 ms is 100_000 µs, equal to this mark, so a reload with the same
        // publish time counts as stale.
        source.expiredPublishTimeUs = 100_000
        repeat(4) { adapter.onLoadCompleted(load(source, manifest(true, 100, null, 0)), 6000, 10) }
        assertTrue(source.fatalError is StaleManifestError)
        assertTrue(source.manifest === current)
        // Even after giving up, a refresh stays scheduled on the source's handler.
        assertTrue(source.handler.hasCallbacks(source.refreshTask))

        // A fresh live manifest with a direct UTC time sets the clock offset to server time minus load end.
        val direct = TimingDescriptor("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:10Z")
        // The UTC value is 10 s after the epoch, 10_000 ms; with the load ending at 9400 the
        // offset is 10_000 − 9_400 = 600.
        adapter.onLoadCompleted(load(source, manifest(true, 200, direct, 0)), 9400, 10)
        assertEquals(600L, source.clockOffsetMs)
    }

    @Test
    fun manifestLoadErrorRetryRule() {
        val source = DashSource(Uri.parse("https://cdn.test/a.mpd"))
        val adapter = ConfigAdapter(source, 0)
        val task = load(source, manifest(false, 0, null, 0))
        // A missing file is not retried.
        assertEquals(LoaderActions.NO_RETRY, adapter.onLoadError(task, 0, 0, FileNotFoundException(), 1))
        // The DataSourceError with code 2008 sits two IOExceptions deep and still blocks the
        // retry, so the whole cause chain is searched.
        val blocked = IOException(IOException(DataSourceError(2008)))
        assertEquals(LoaderActions.NO_RETRY, adapter.onLoadError(task, 0, 0, blocked, 1))
        // Other errors retry; the asserted delays are 2000 ms at error count 3 and 5000 ms at
        // count 9.
        val retry = adapter.onLoadError(task, 0, 0, IOException(DataSourceError(2001)), 3)
        assertTrue(retry.isRetry())
        assertEquals(2000L, retry.retryDelayMs)
        assertEquals(5000L, adapter.onLoadError(task, 0, 0, IOException(), 9).retryDelayMs)
    }

    @Test
    fun mediationConfigsKeepOnlyPreparedOnes() {
        val config = object : NetworkConfig() {
            // Only configs with an "id" key survive preparation; the rest become null.
            override fun prepareTypedMediationConfig(config: Map<String, String>) = config.takeIf { "id" in it }
        }
        config.typedMediationConfigs["banner"] = listOf(mapOf("id" to "1"), null, mapOf("x" to "y"))
        config.typedMediationConfigs["rewarded"] = listOf(mapOf("x" to "y"))
        val adapter = ConfigAdapter(config, 0)
        // The banner list loses its null and its unprepared entry; rewarded, left empty, and
        // native, never configured, are absent from the map.
        assertEquals(mapOf("banner" to listOf(mapOf("id" to "1"))), adapter.obtainNetworkMediationConfigs("banner", "rewarded", "native"))
        // No formats, or only formats with nothing prepared, give null, not an empty map.
        assertNull(adapter.obtainNetworkMediationConfigs(*arrayOf<String>()))
        assertNull(adapter.obtainNetworkMediationConfigs(AdsFormat.Rewarded))
        assertEquals(mapOf(AdsFormat.Banner to listOf(mapOf("id" to "1"))), adapter.obtainNetworkMediationConfigs(AdsFormat.Banner, AdsFormat.Native))
    }
}
