/*
 * Tests MediaFileCacheManager cleanup against its holders map, which lists the ids holding each
 * cached file, and the log messages built from that map. Files in a temp directory are held or
 * left unheld by hand. UNUSED eviction deletes only files with no holder, ALL removes everything,
 * and an ActionConsumer that releases a holder makes that holder's file unused.
 */
package media.cache

import app.ads.ActionConsumer
import app.ads.AdPhaseCoordinator
import app.callback.LayoutCallback
import app.media.EvictionPolicy
import app.media.MediaFileCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CacheCleanupTest {
    @Test
    fun cleanupDropsUnheldFilesAndReports() {
        val cache = MediaFileCacheManager()
        cache.directory = Files.createTempDirectory("cache").toFile()
        val (a, b) = listOf("a.mp4", "b.mp4").map { cache.fileFor(it)!!.apply { writeText("x") } }
        cache.holders["a.mp4"] = mutableSetOf("ad-1")
        cache.holders["b.mp4"] = mutableSetOf()
        // IntRef is the count type CleanupCompletedMessage takes.
        val removed = kotlin.jvm.internal.Ref.IntRef()
        removed.element = runBlocking { cache.cleanup(EvictionPolicy.UNUSED) }
        // After b.mp4 was removed, only the file that still has a holder is listed.
        assertEquals("Holder stat:\nFile: a.mp4\nHolders: [ad-1]", HolderStatsMessage(cache, 1)())
        assertEquals("Cleanup unused files completed, removed count: 1", CleanupCompletedMessage(removed, 1)())
        assertTrue(a.exists())
        assertFalse(b.exists())
        runBlocking { cache.cacheCleanup(EvictionPolicy.ALL) }
        // After ALL cleanup no holds remain, so the message uses its empty form.
        assertEquals("Holder stat:\n No active holds", HolderStatsMessage(cache, 1)())
        assertFalse(a.exists())
    }

    @Test
    fun cleanupDeletesTheFileOfAReleasedHolder() {
        val cache = MediaFileCacheManager()
        cache.directory = Files.createTempDirectory("cache").toFile()
        val file = cache.fileFor("a.mp4")!!.apply { writeText("x") }
        cache.holders["a.mp4"] = mutableSetOf("ad-1")
        // Executed with a supplier of the cache, the ActionConsumer releases the coordinator's
        // holder ad-1. That leaves a.mp4 unheld, so UNUSED cleanup removes exactly one file.
        ActionConsumer(AdPhaseCoordinator(LayoutCallback(WeakReference(null))).apply { holder = "ad-1" }, 3).execute({ cache })
        assertEquals(1, runBlocking { cache.cleanup(EvictionPolicy.UNUSED) })
        assertFalse(file.exists())
    }
}
