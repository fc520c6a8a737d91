package media.cache

import app.media.EvictionPolicy
import app.media.MediaFileCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files

class CacheCleanupTest {
    @Test
    fun cleanupDropsUnheldFilesAndReports() {
        val cache = MediaFileCacheManager()
        cache.directory = Files.createTempDirectory("cache").toFile()
        val (a, b) = listOf("a.mp4", "b.mp4").map { cache.fileFor(it)!!.apply { writeText("x") } }
        cache.holders["a.mp4"] = mutableSetOf("ad-1")
        cache.holders["b.mp4"] = mutableSetOf()
        val removed = kotlin.jvm.internal.Ref.IntRef()
        removed.element = runBlocking { cache.cleanup(EvictionPolicy.UNUSED) }
        assertEquals("Holder stat:\nFile: a.mp4\nHolders: [ad-1]", HolderStatsMessage(cache, 1)())
        assertEquals("Cleanup unused files completed, removed count: 1", CleanupCompletedMessage(removed, 1)())
        assertTrue(a.exists())
        assertFalse(b.exists())
        runBlocking { cache.cacheCleanup(EvictionPolicy.ALL) }
        assertEquals("Holder stat:\n No active holds", HolderStatsMessage(cache, 1)())
        assertFalse(a.exists())
    }
}
