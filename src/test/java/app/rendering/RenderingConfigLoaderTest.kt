/*
 * Tests that RenderingConfigLoader turns a request's "rendering_configuration" into an
 * "adaptive_resources_cache" list. Each entry pairs a component's view name and phase sequence
 * with the session's cached AssetEntry for that component's URL. The loader takes a lambda that
 * supplies the SessionInfo, and getCacheParams is called inside runBlocking. The tests also cover
 * a missing supplier, a configuration without viewability settings, and a lookup that throws once
 * and then works.
 */
package app.rendering

import app.request.CacheRequest
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration
import kotlinx.coroutines.runBlocking
import media.cache.AssetEntry
import media.cache.SessionInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class RenderingConfigLoaderTest {
    /**
     * Builds an AssetEntry whose Date and Duration fields come back in the cache map as plain
     * millisecond Longs: created_at 10, last_used_at 20, ping 5, download_time 70.
     */
    private fun entry(size: Long) = AssetEntry(size, "video/mp4", 3, Date(10), Date(20), 5.milliseconds, 70.milliseconds)

    @Test
    fun cacheParamsListTheCachedAssetsOfEachPhase() {
        val rendering = Rendering(
            viewabilityConfiguration = ViewabilityConfiguration(emptyList()),
            phasesList = listOf(
                Rendering.Phase(sequence = 1, controlsList = listOf(Rendering.Component("close", urls = listOf("https://cdn/b.png", "https://cdn/none.png")))),
                Rendering.Phase(sequence = -1, adsList = listOf(Rendering.Component("video", primaryId = "https://cdn/a.mp4", secondaryId = "not a url"))),
            ),
        )
        // The session holds only a.mp4 and b.png, so "none.png" and the "not a url" secondaryId
        // match nothing and produce no entries.
        val session = SessionInfo(mapOf("https://cdn/a.mp4" to entry(100), "https://cdn/b.png" to entry(7)))
        val request = CacheRequest(mapOf("rendering_configuration" to rendering))
        val params = runBlocking { RenderingConfigLoader { session }.getCacheParams(request) }
        // Expected shape of one cache map: the Date fields become epoch milliseconds and the
        // Duration fields become whole milliseconds.
        val cache = { size: Long -> mapOf("size" to size, "mime" to "video/mp4", "asset_usage_frequency" to 3, "created_at" to 10L,
            "last_used_at" to 20L, "ping" to 5L, "download_time" to 70L) }
        // The phase -1 video is expected before the phase 1 close control, which is the reverse of
        // the input order. Each view therefore yields exactly one entry, for its single cached
        // URL.
        assertEquals(mapOf("adaptive_resources_cache" to listOf(
            mapOf("view" to "video", "phase" to -1, "cache" to cache(100)),
            mapOf("view" to "close", "phase" to 1, "cache" to cache(7)))), params)
        // With a null session supplier the loader returns an empty map and does not throw.
        assertEquals(emptyMap<String, Any>(), runBlocking { RenderingConfigLoader(null).getCacheParams(request) })
        // These are the same phases without a viewabilityConfiguration. Even though the session
        // has matching assets, the result is empty, so the viewability configuration is required.
        val noViewability = CacheRequest(mapOf("rendering_configuration" to Rendering(phasesList = rendering.phasesList)))
        assertEquals(emptyMap<String, Any>(), runBlocking { RenderingConfigLoader { session }.getCacheParams(noViewability) })
    }

    @Test
    fun aFailedLookupLeavesLaterCallsWorking() {
        val rendering = Rendering(viewabilityConfiguration = ViewabilityConfiguration(emptyList()),
            phasesList = listOf(Rendering.Phase(sequence = 1, adsList = listOf(Rendering.Component("video", primaryId = "https://cdn/a.mp4")))))
        // Counts the remaining failures. The post-decrement compares 1 > 0 on the first get, which
        // throws, and then 0 > 0, which is false, so later gets read the real map.
        var failures = 1
        val entries = object : HashMap<String, AssetEntry>(mapOf("https://cdn/a.mp4" to entry(100))) {
            override fun get(key: String): AssetEntry? = if (failures-- > 0) throw IllegalStateException("disk") else super.get(key)
        }
        val loader = RenderingConfigLoader { SessionInfo(entries) }
        val request = CacheRequest(mapOf("rendering_configuration" to rendering))
        // The first call hits the throwing lookup and yields an empty map instead of propagating
        // the exception.
        assertEquals(emptyMap<String, Any>(), runBlocking { loader.getCacheParams(request) })
        // Reusing the same loader afterwards returns the one cached asset, so nothing from the
        // earlier failure sticks to the loader.
        assertEquals(1, (runBlocking { loader.getCacheParams(request) }["adaptive_resources_cache"] as List<*>).size)
    }
}
