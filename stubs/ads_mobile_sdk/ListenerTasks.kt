// Stand-ins for Google Mobile Ads SDK parts the app/ads2 fan-outs hand to listeners (obfuscated): a
// listener call by kind with its argument (jb: records the calls it ran), an ad event (n13), and the
// measured bounds of a view (nn3: bounds d, rectangles g and i with their flags h and j).
package ads_mobile_sdk

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope

class jb(val name: String, val listener: Any?, completion: Any?, val argument: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        synchronized(calls) { calls.add(Triple(name, kind, argument)) }
        return Unit
    }

    companion object {
        val calls = mutableListOf<Triple<String, Int, Any?>>()
    }
}

class n13

class nn3(
    @JvmField val d: Rect,
    @JvmField val g: Rect,
    @JvmField val h: Boolean,
    @JvmField val i: Rect,
    @JvmField val j: Boolean,
)
