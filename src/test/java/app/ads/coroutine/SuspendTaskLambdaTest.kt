/*
 * Invokes SuspendTaskLambda directly with a null or collector receiver, in four uses. Kinds 15 and
 * 17 work against a MediaFileCacheManager wired to a counting downloader, kind 13 works on a
 * bridge call, and kind 99 filters a flow with a predicate. The returned Result and the recorded
 * side effects are what each test checks.
 */
package app.ads.coroutine

import app.callback.ResultCallback
import app.media.MediaFileCacheManager
import bridge.BridgeCallback
import bridgecall.BridgeInvocation
import content.ContentFetcher
import download.ContentDownloader
import java.nio.file.Files
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuspendTaskLambdaTest {
    @Test
    fun mediaIsDownloadedOnceAndAnUntypedTrackedFileGetsItsSniffedType() = runBlocking {
        var downloads = 0
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        // The fetcher counts its calls and writes a fixed header into the target file, which is
        // what type sniffing later reads.
        val fetcher = ContentFetcher { _, target, _ -> downloads++; target.writeBytes(png); Result.success(target) }
        val downloader = ContentDownloader(lazy { fetcher }).apply { readyJob.complete() }
        val manager = MediaFileCacheManager().apply { directory = Files.createTempDirectory("media").toFile(); downloadManager = downloader }
        val url = "https://cdn.example/ad.bin"
        val file = manager.fileFor(url)!!
        // The file is tracked before any download, so the store has an entry whose type is not yet
        // known.
        manager.store.value.track(file)

        // Two kind-15 calls for the same URL must both resolve to the same cached file.
        repeat(2) { assertEquals(file, (SuspendTaskLambda(15, null, manager, listOf(url)).invoke(null) as Result<*>).getOrNull()) }
        // Only the first call fetched; the second was served from the cache.
        assertEquals(1, downloads)
        // After the download, the tracked entry carries the type detected from the written bytes.
        assertEquals("image/png", manager.store.value.infoFor(file)?.mimeType)
        // Kind 17 with an empty URL list returns a failed Result rather than throwing.
        assertTrue((SuspendTaskLambda(17, null, emptyList<String>(), manager).invoke(null) as Result<*>).isFailure)
    }

    @Test
    fun unreachableBridgeServiceRepliesNullOnce() = runBlocking {
        val replies = mutableListOf<Any?>()
        val callback = object : BridgeCallback, ResultCallback {
            override fun onResult(eventContext: Any?) {
                replies += eventContext
            }
        }
        // No bridge service answers here, so kind 13 must call onResult once with null.
        SuspendTaskLambda(13, null, BridgeInvocation("getStatus"), callback).invoke(null)
        assertEquals(listOf<Any?>(null), replies)
    }

    @Test
    fun fallbackPassesValuesOnWhileThePredicateHolds() = runBlocking {
        val out = mutableListOf<Any?>()
        val predicate: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        // Values 1 and 2 pass. Value 3 fails the predicate and ends the flow, so the trailing 1 is
        // never emitted, unlike a plain filter.
        SuspendTaskLambda(99, null, flowOf<Any?>(1, 2, 3, 1), predicate).invoke(FlowCollector<Any?> { out += it })
        assertEquals(listOf<Any?>(1, 2), out)
    }
}
