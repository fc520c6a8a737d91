package media.cache

import app.media.EvictionPolicy
import app.media.MediaFileCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheCleanupTest {
    @Test
    fun cleanupDropsUnheldFilesAndReports() {
        val cache = MediaFileCacheManager()
        cache.holders["a.mp4"] = mutableSetOf("ad-1")
        cache.holders["b.mp4"] = mutableSetOf()
        val removed = kotlin.jvm.internal.Ref.IntRef()
        removed.element = runBlocking { cache.cleanup(EvictionPolicy.UNUSED) }
        assertEquals("Holder stat:\nFile: a.mp4\nHolders: [ad-1]", HolderStatsMessage(cache, 1)())
        assertEquals("Cleanup unused files completed, removed count: 1", CleanupCompletedMessage(removed, 1)())
        runBlocking { cache.cacheCleanup(EvictionPolicy.ALL) }
        assertEquals("Holder stat:\n No active holds", HolderStatsMessage(cache, 1)())
    }
}
