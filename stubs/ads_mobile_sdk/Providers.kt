// Stand-in for the Google Mobile Ads SDK's shrunk dependency-graph parts (ads_mobile_sdk): nj0 a
// caching provider around a factory, n90 an instance provider, dm0 a factory of seven providers, j90
// the component that holds the providers, and ek_2 the per-format loaded/showing counters.
package ads_mobile_sdk

import app.ads2.LazyProvider
import java.util.concurrent.ConcurrentHashMap

/** Builds once from its factory (a [LazyProvider]) and keeps the value. */
class nj0(@JvmField val factory: Any?) : LazyProvider {
    private var value: Any? = null
    private var built = false

    @Synchronized
    override fun get(): Any? {
        if (!built) {
            value = (factory as LazyProvider).get()
            built = true
        }
        return value
    }
}

class n90(@JvmField val value: Any?)

class dm0(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
)

open class j90 {
    @JvmField var b_4: Any? = null
    @JvmField var d: Any? = null
    @JvmField var A: Any? = null
    @JvmField var C: Any? = null
    @JvmField var r: Any? = null
    @JvmField var j: Any? = null
    @JvmField var z: Any? = null
}

class ek_2 {
    @JvmField
    val d = ConcurrentHashMap<Any?, Any?>()

    @JvmField
    val e_3 = ConcurrentHashMap<Any?, Any?>()
}
