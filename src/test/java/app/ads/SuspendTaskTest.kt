/*
 * Tests SuspendTask, one class whose constructor arguments and trailing integer select among many
 * branches. These include element commands on a phase, builder-style updates, response parsing,
 * error pings, rendering, event interception, image decoding and loading, media metadata and
 * several SDK tasks. Element commands are launched as coroutine blocks and then the main looper is
 * idled. Every other branch is called through invoke with a start value and a no-op continuation,
 * and its return value is asserted on. The image test runs a local HTTP server on a free port.
 */
package app.ads

import ads_mobile_sdk.AdFetcher
import ads_mobile_sdk.AdLogs
import ads_mobile_sdk.AdRenderTask
import ads_mobile_sdk.AdRenderer
import ads_mobile_sdk.AdSession
import ads_mobile_sdk.BannerRequestSpec
import ads_mobile_sdk.ErrorOutcome
import ads_mobile_sdk.LogEntry
import ads_mobile_sdk.SdkCoreData
import ads_mobile_sdk.StatusOutcome
import ads_mobile_sdk.ThrowableOutcome
import adrender.RenderCallback
import android.net.Uri
import android.os.Looper
import animation.AnimationEventInterceptor
import animation.AnimationState
import api.Startable
import api.TargetObject
import base.AdRequestSpec
import com.google.gson.JsonParser
import core.AdEventType
import core.Base64Image
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import media.MediaFileMetadata
import media.MediaMetadataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.InterruptedIOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    /**
     * The get: target places the rule on the getter, where JUnit looks for it; each test gets a
     * fresh folder that is deleted afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A continuation that ignores whatever it is resumed with; the tests read the value returned
     * by invoke instead.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    /** Runs one branch the way its Function2 is called: a fresh copy started with [value]. */
    private fun run(task: SuspendTask, value: Any? = null): Any? = task.invoke(value, done)

    @Suppress("UNCHECKED_CAST")
    private fun command(block: Any) {
        runBlocking { launch(block = block as suspend CoroutineScope.() -> Unit) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun elementCommandsRunOnTheirTargetOrReportUnknownIdAndWrongType() {
        val clicks = mutableListOf<Any?>()
        val starts = mutableListOf<String>()
        val phase = ProbeTask(null)
        // t is only a TargetObject and s only a Startable, so each command type can meet a
        // matching element or a mismatched one.
        phase.elements["t"] = object : TargetObject { override fun onClickResolved(extra: Any?) { clicks.add(extra) } }
        phase.elements["s"] = object : Startable { override fun start(options: String) { starts.add(options) } }

        // Only the first two commands reach a target; the third names an unknown id and the fourth
        // asks t to start, producing the two errors in that order.
        command(SuspendTask(phase, "t", null, "x", 0))
        command(SuspendTask(phase, "s", null, "opts", 12))
        command(SuspendTask(phase, "nope", null, "", 11))
        command(SuspendTask(phase, "t", null, "o", 12))

        assertEquals(listOf<Any?>("x"), clicks)
        assertEquals(listOf("opts"), starts)
        assertEquals(
            listOf("simulateClick: no element with id 'nope'", "start: element 't' is not a Startable"),
            phase.errors.map { it.toString() }
        )
    }

    @Test
    fun builderBranchesReturnUpdatedCopies() {
        // The AdLogs start value gets entry e under key k, and the returned AdLogs holds it.
        val logs = run(SuspendTask("k", LogEntry("e"), null, 1), AdLogs()) as AdLogs
        assertEquals("e", logs.logs["k"]?.text)
        val data = SdkCoreData(mapOf("a" to "1", "b" to "2"))
        // Removing key a from the start value returns SdkCoreData whose data holds only b.
        val removed = run(SuspendTask("", "a", null, 8), data) as SdkCoreData
        assertEquals(mapOf("b" to "2"), removed.data)
    }

    @Test
    fun muteReasonsSkipIncompleteEntriesAndSetTheDefault() {
        val session = AdSession()
        // The reasons mix a complete entry, one with an empty reason and no ping_url, and a bare
        // number; only r is kept, and default_reason is set separately.
        val json = JsonParser.parseString(
            """{"mute":{"reasons":[{"reason":"r","ping_url":"p"},{"reason":""},3],"default_reason":{"reason":"d","ping_url":"q"}}}"""
        ).asJsonObject
        run(SuspendTask(session, ads_mobile_sdk.AdLoader(), json, null))
        assertEquals(listOf("r"), session.muteReasons.map { it.reason })
        assertEquals("d", session.defaultMuteReason?.reason)
    }

    @Test
    fun errorPingsFillStatusAndTimeoutMacros() {
        val fetcher = AdFetcher()
        // Both macros are replaced for each outcome. A 404 status puts 404 in the code, while an
        // InterruptedIOException puts timeout there; each outcome has its own status string, and
        // both pings are queued rather than sent.
        val urls = listOf(Uri.parse("https://h/e?s=@gw_adnetstatus@&c=@error_code@"))
        run(SuspendTask(fetcher, StatusOutcome(404), urls, null, 9))
        run(SuspendTask(fetcher, ThrowableOutcome(InterruptedIOException()), urls, null, 9))
        assertEquals(
            listOf("https://h/e?s=0.6.0.0&c=404", "https://h/e?s=0.2.0.0&c=timeout"),
            fetcher.pingDispatcher.pingQueue.items.map { it.first.toString() }
        )
    }

    @Test
    fun aThrowingRendererResumesTheLoadOnceWithAnInternalError() {
        val failing = object : AdRenderer() {
            override fun render(loadInfo: Any?, config: Any?, spec: AdRequestSpec, callback: RenderCallback) {
                error("boom")
            }
        }
        // The render branch gets the cancellable continuation, and runBlocking waits until it is
        // resumed. A second resume would throw, and no resume would hang the test.
        val outcome = runBlocking {
            suspendCancellableCoroutine<Any?> { cont ->
                run(SuspendTask(BannerRequestSpec(), AdRenderTask(bannerRenderer = failing), cont, null, 10))
            }
        }
        // The renderer's exception reaches the caller inside an ErrorOutcome.
        assertEquals("boom", ((outcome as ErrorOutcome).error).message)
    }

    @Test
    fun animatingViewHoldsBackInterceptedEvents() {
        val interceptor = AnimationEventInterceptor()
        // View 5 is marked as animating; view 6 has no state at all.
        interceptor.registry.states[5] = AnimationState().apply { isAnimating.set(true) }
        val bus = EventBus(interceptor)
        val seen = mutableListOf<Any?>()
        bus.subscribers[AdEventType.CLICK] = listOf(EventBus.Subscriber { _, args -> seen.add(args[0]) })
        // The click for view 5 is held back while the one for 6 reaches the subscriber, so only 6
        // is seen.
        run(SuspendTask(bus, arrayOf<Any?>(5), AdEventType.CLICK, null, 13))
        run(SuspendTask(bus, arrayOf<Any?>(6), AdEventType.CLICK, null, 13))
        assertEquals(listOf<Any?>(6), seen)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun badBase64FailsWithOneMessage() {
        // The failure comes back wrapped in a Result rather than thrown.
        val result = run(SuspendTask(null, Base64Image("%%%"), android.graphics.BitmapFactory.Options(), null, 15))
        assertEquals("Can't decode image from base64", (result as Result<*>).exceptionOrNull()?.message)
    }

    @Test
    fun metadataIsCreatedForANewFileAndReadBackAfterAWrite() {
        // Seven bytes, so the recorded fileSize can be checked exactly.
        val file = tmp.newFile("clip.mp4").apply { writeBytes(ByteArray(7)) }
        val store = MediaMetadataStore()
        // For a file with no stored metadata, a new entry is built from the file but not put in
        // the cache.
        val created = run(SuspendTask(file, store, null, 19)) as MediaFileMetadata
        assertEquals(7L, created.fileSize)
        assertTrue(store.metadataCache.isEmpty())
        // Writing a copy with url u makes the next read return it and cache it under the file
        // name.
        run(SuspendTask(store, created.copy(url = "u"), null, 20))
        val read = run(SuspendTask(file, store, null, 19)) as MediaFileMetadata
        assertEquals("u", read.url)
        assertEquals(read, store.metadataCache["clip.mp4"])
        // A file that does not exist yields null.
        assertNull(run(SuspendTask(tmp.root.resolve("gone"), store, null, 19)))
    }

    @Test
    fun sdkTasksReachTheirTargets() {
        // An in-memory database holding one buffered ping for query q, in state 0.
        val db = android.database.sqlite.SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, event_state INTEGER)")
        db.execSQL("INSERT INTO offline_buffered_pings VALUES ('q', 0)")
        val pings = ads_mobile_sdk.OfflinePingStore()
        // The database is the start value; the ping for q must move to state 1, and the store must
        // count one pass.
        run(SuspendTask(pings, "q", null, 3, false), db)
        db.rawQuery("SELECT event_state FROM offline_buffered_pings", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        assertEquals(1, pings.passes)

        // The string v must be written into the StoredValue start value.
        val stored = run(SuspendTask(null, "v", null, 4, false), ads_mobile_sdk.StoredValue()) as ads_mobile_sdk.StoredValue
        assertEquals("v", stored.value)

        // The coroutine scope is the start value. Each JSON element becomes a Deferred in it, and
        // awaiting them inside runBlocking yields 1 and 2 as strings.
        val deferred = runBlocking {
            val list = run(SuspendTask(null, JsonParser.parseString("[1,2]").asJsonArray, "x", null, 7), this) as List<*>
            list.map { (it as kotlinx.coroutines.Deferred<*>).await().toString() }
        }
        assertEquals(listOf("1", "2"), deferred)

        val sink = flows.EventSink()
        val listener = functions.ResponseListener { }
        // The request event that the sink replays must carry the same listener.
        run(SuspendTask(sink, null, listener, hashMapOf("a" to 1)))
        assertEquals(listener, (sink.events.replayCache.single() as events.RequestEvent).listener)

        // Every method of this Profile proxy throws UnsupportedOperationException, and afterwards
        // the prefetch branch must have cleared prefetchSupported.
        val profile = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(androidx.webkit.Profile::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as androidx.webkit.Profile
        val requester = ads_mobile_sdk.PrefetchRequester(ads_mobile_sdk.PrefetchRequester.Environment { it.run() })
        run(SuspendTask(profile, "https://127.0.0.1/", requester, null, 6))
        assertTrue(!ads_mobile_sdk.WebPrefetch.prefetchSupported.get())
        // prefetchSupported is static, so it is set back to true for later tests.
        ads_mobile_sdk.WebPrefetch.prefetchSupported.set(true)

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // An explicit intent for RemoteService; binding it through the branch must report true.
        val intent = android.content.Intent().setClassName(app, "net.talnetia.app.service.RemoteService")
        assertEquals(true, run(SuspendTask(app, intent, binding.SdkServiceConnection(), null, 18)))
    }

    @Test
    fun imageRequestLoadsTheFirstUrlAndReportsAServerError() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path == "/img") byteArrayOf(1, 2, 3) else ByteArray(0)
            // An empty body is answered with 404 and a length of -1, which this server treats as
            // sending no body at all.
            ex.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val results = java.util.concurrent.LinkedBlockingQueue<Any>()
            val callback = object : loaders.ImageCallback {
                override fun onImageLoaded(bitmap: android.graphics.Bitmap) { results.add("loaded") }
                override fun onImageFailed(error: core.LoadError) { results.add(error.message) }
            }
            val main = object : api.DispatcherProvider {
                override fun main() = kotlinx.coroutines.Dispatchers.Unconfined
            }
            val loader = images.ImageLoader(CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined), main)
            val base = "http://127.0.0.1:${server.address.port}"
            // Two URLs are given; only the first, /img, serves data, and the callback must report
            // loaded.
            run(SuspendTask(core.ImageRequest(listOf("$base/img", "$base/other")), loader, callback, null, 16))
            // Callbacks are gathered in a queue and polled with a timeout because the network work
            // may finish on another thread.
            assertEquals("loaded", results.poll(5, java.util.concurrent.TimeUnit.SECONDS))
            run(SuspendTask(core.ImageRequest(listOf("$base/missing")), loader, callback, null, 16))
            // The 404 comes back through onImageFailed, with the status code and reason phrase in
            // its message.
            assertEquals("Server response code - 404 Not Found", results.poll(5, java.util.concurrent.TimeUnit.SECONDS))
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0)
        }
    }
}
