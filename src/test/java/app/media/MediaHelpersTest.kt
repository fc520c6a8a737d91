/*
 * Tests MediaUtils helpers: choosing a playback source from URL lists, interleaving strings,
 * mapping rotations to quadrants, parsing delivery stats from JSON, and building lists that reject
 * every change.
 */
package app.media

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.DeliveryType
import stats.DeliveryStats

@RunWith(RobolectricTestRunner::class)
class MediaHelpersTest {
    @Test
    fun playbackSourceStreamsFirstM3u8ElsePreloadsAll() {
        // The first .m3u8 wins even though an .mp4 comes before it, and only that URL is kept for
        // streaming.
        val stream = MediaUtils.selectPlaybackSource(listOf("https://a/x.mp4", "https://a/live.m3u8", " "))!!
        assertEquals(DeliveryType.STREAM to listOf("https://a/live.m3u8"), stream.type to stream.urls)
        // With no .m3u8 in the list, every URL is kept for preloading.
        val preload = MediaUtils.selectPlaybackSource(listOf("https://a/x.mp4", "https://a/y.mp4"))!!
        assertEquals(DeliveryType.PRELOAD to 2, preload.type to preload.urls.size)
        // A list holding only an empty string gives no source at all.
        assertNull(MediaUtils.selectPlaybackSource(listOf("")))
    }

    @Test
    fun smallHelpers() {
        // Characters alternate, starting with the first string: a, b, c, d, e.
        assertEquals("abcde", MediaUtils.interleave("ace", "bd"))
        // 270 degrees is three quarter turns, so the result is 3.
        assertEquals(3, MediaUtils.rotationToQuadrant(270))
        assertEquals("Invalid rotation: -90", assertThrows(IllegalArgumentException::class.java) { MediaUtils.rotationToQuadrant(-90) }.message)
        val stats = JSONObject("""{"ver":"2","scn":1,"fst":3,"lst":4,"csd":5,"lsd":6}""")
        // A numeric "ver" given as the string "2" parses to 2.
        assertEquals(DeliveryStats(2, 1, 3, 4, 5, 6), MediaUtils.parseDeliveryStats(stats))
        // A non-numeric "ver" makes the whole parse return null.
        assertNull(MediaUtils.parseDeliveryStats(stats.put("ver", "x")))
    }

    @Test
    fun builtListsRefuseChanges() {
        val built = MediaUtils.buildImmutableList(MediaUtils.newListBuilder().apply { add("a") })
        // Adding or removing throws UnsupportedOperationException, and so does an insert into an
        // empty built list.
        assertThrows(UnsupportedOperationException::class.java) { built.addAll(listOf("b")) }
        assertThrows(UnsupportedOperationException::class.java) { built.removeAt(0) }
        assertThrows(UnsupportedOperationException::class.java) { MediaUtils.buildImmutableList(MediaUtils.newListBuilder()).add(0, "x") }
        assertEquals(listOf("a"), built)
        assertEquals(0, MediaUtils.buildImmutableList(MediaUtils.newListBuilder()).size)
    }
}
