/*
 * Checks three helpers under Robolectric. The first is JSON objects turned into Kotlin maps and
 * lists and back, with nulls dropped. The second is percent-decoding of text. The third is a
 * result posted from a worker thread that reaches its callback on the main looper.
 */
package app.util2

import android.os.Looper
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Util2Test {
    @Test
    fun jsonToMapAndBackDropsNulls() {
        val map = JsonUtils.unwrapJson(JSONObject("""{"a":[1,null,2],"b":{"c":null,"d":"e"}}"""))
        assertEquals(mapOf("a" to listOf(1, 2), "b" to mapOf("d" to "e")), map)
        assertEquals("""{"a":[1,2],"b":{"d":"e"}}""", JsonUtils.wrapJson(map).toString())
    }

    @Test
    fun decodeUrlDecodesEscapesButKeepsUrlsAndBadEscapes() {
        assertEquals("a b", JsonUtils.decodeUrl("a%20b"))
        // A string that already carries a URL scheme comes back as is, escapes included, and an
        // escape with non-hex digits is returned untouched instead of failing.
        assertEquals("http://h/a%20b", JsonUtils.decodeUrl("http://h/a%20b"))
        assertEquals("%zz", JsonUtils.decodeUrl("%zz"))
    }

    @Test
    fun postResultRunsCallbackOnMainThread() {
        val got = ArrayList<Pair<Any?, Boolean>>()
        thread { MainThread2.postResult(5) { got += it to (Looper.myLooper() == Looper.getMainLooper()) } }.join()
        // The worker only posts the callback; idling the main looper runs it, and the Boolean
        // records that it ran on that looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<Any?, Boolean>>(5 to true), got)
    }
}
