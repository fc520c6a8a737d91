// Stand-in for the Google Mobile Ads SDK's shrunk dependency-graph parts (ads_mobile_sdk): n90 an
// instance provider, dm0 a factory of seven providers (a record of them, as LoadGraph's factories), j90
// the component that holds the providers, and ek_2 the per-format loaded/showing counters.
package ads_mobile_sdk

import java.util.concurrent.ConcurrentHashMap

class n90(@JvmField val value: Any?)

class dm0(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?) : Built(a, b, c, d, e, f, g)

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
