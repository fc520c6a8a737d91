/*
 * Tests two roles of AdCacheAdapter, set up through the same fields with different values. As a
 * signal callback, a success followed by a late failure must resume the waiting Resumable once.
 * The result must then hold 0 and the signals text, with no error. As a disk cache in a temporary
 * directory, a second put under the same key keeps the first content, and an unknown key gives
 * null.
 */
package ads.cache

import ads_mobile_sdk.dy2
import android.os.SystemClock
import async.Resumable
import diskcache.KeyNames
import encoding.CacheKey
import load.Encoder
import options.Options
import io.bidmachine.a1_2
import locks.LockedCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class AdCacheAdapterTest {
    @Test
    fun signalCallbackResumesOnce() {
        val resumed = ArrayList<Any?>()
        val result = dy2()
        val adapter = AdCacheAdapter().apply {
            holder = result
            store = AtomicBoolean()
            cipher = Resumable { resumed += it }
            counter = SystemClock.elapsedRealtime()
        }
        adapter.onSuccess("signals")
        // Arrives after onSuccess, and must neither resume again nor overwrite the result.
        adapter.onFailure("late")
        assertEquals(listOf<Any?>(result), resumed)
        assertEquals(0 to "signals", result.f to result.d)
        assertNull(result.e)
    }

    @Test
    fun diskCacheKeepsTheFirstPutAndMissesGiveNull() {
        val adapter = AdCacheAdapter().apply {
            secretKey = KeyNames()
            holder = LockedCache()
            cipher = Files.createTempDirectory("cache").toFile()
            counter = 1 shl 20
        }
        val writer = { text: String -> a1_2(Encoder { data, file, _ -> file.writeText(data as String); true }, Options(), text) }
        adapter.put(CacheKey("k"), writer("first"))
        adapter.put(CacheKey("k"), writer("second"))
        assertEquals("first", adapter.get(CacheKey("k"))!!.readText())
        assertNull(adapter.get(CacheKey("other")))
    }
}
