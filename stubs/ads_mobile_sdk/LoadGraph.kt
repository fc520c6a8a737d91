// Stand-ins for the Google Mobile Ads SDK parts banner/BannerView, ads/nativead/NativeAdLoader2 and
// ads/nativead/AdLoadCoroutine reach (obfuscated): the SDK entry (ru0) and its component graph (sb0's
// providers), the graph's factories (ob1, a3_2, b_2, np, dw, dh_2: each builds a record of what it is
// given), the ad loader (rf1: takes load tasks), the banner load task (al_2), the
// loaded banner (tl_2) and its response info, the activity state (s_2), the load tasks and listener wrappers
// (on2 in CoroutineTaskParts, fq2, hq2, yo2, jp2, xn2, lp2, sp2, eg1, ge1), the mapper keys (uo) and the
// user-agent manager (im3). The SDK has no ad to serve: a load answers its listener, where the listener has
// a member for it, with a failed load.
package ads_mobile_sdk

import android.content.Context
import android.view.View
import ads.nativead.NativeAdListener2
import app.ads2.LazyProvider
import app.core.ActionHolder
import app.coroutine.tasks.AdRequestError
import banner.AdSize
import banner.BannerAd2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ru0 {
    /** The SDK component; set when the SDK is initialized (MobileAds.initialize). */
    @JvmStatic
    var component: Any? = null

    @JvmStatic
    fun a(): Any? = component
}

/** The graph's parts a load reaches. */
class Graph {
    @JvmField var v0: Any? = null
    @JvmField var g1: Any? = null
    @JvmField var h: Any? = null
    @JvmField var u: Any? = null
    @JvmField var D3: Any? = null
    @JvmField var H3: Any? = null
    @JvmField var h3: Any? = null
    @JvmField var v1: Any? = null
    @JvmField var a3: Any? = null
    @JvmField var t: Any? = null
    @JvmField var G: Any? = null
    @JvmField var d: Any? = null
    @JvmField var I: Any? = null
    @JvmField var S0: Any? = null
}

/** A factory that builds a record of what it was given. */
open class Built(vararg val parts: Any?) : LazyProvider {
    override fun get(): Any? = this
}

object ob1 {
    @JvmStatic
    fun a(value: Any?): LazyProvider = LazyProvider { value }
}

class a3_2(vararg parts: Any?) : Built(*parts)

class b_2(vararg parts: Any?) : Built(*parts)

class np(vararg parts: Any?) : Built(*parts)

class dw(vararg parts: Any?) : Built(*parts)

/** Builds the load task of its kind: 6 native, 7 banner from a response. */
class dh_2(vararg val parts: Any?) : LazyProvider {
    override fun get(): Any? = if (parts.last() == 7) yo2() else sp2()
}

/** The ad loader: a banner load (al_2) is answered at once; any other task is a suspend block run on [scope]. */
class rf1(private val scope: CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    fun a(task: Any?) {
        if (task is al_2) noAd(task.holder) else scope.launch { (task as suspend () -> Any?)() }
    }
}

/** Tells [listener] (or the one an ActionHolder holds) that no ad was served, where it has a member for that. */
internal fun noAd(listener: Any?) {
    val target = (listener as? ActionHolder)?.eventLogger ?: listener
    (target as? NativeAdListener2)?.onAdFailedToLoad(AdRequestError())
}

class al_2(request: Any?, val holder: Any?, val view: Any?, completion: Any?, val kind: Int)

/** A loaded banner: its content view [c], its configuration (size via `b().l()`) and its response info. */
open class tl_2(@JvmField val c: View, size: AdSize, info: String) : BannerAd2 {
    val config = Config(size)
    val responseInfo = ResponseInfo(info)
    var destroyed = false

    fun b(): Config = config

    override fun destroy() {
        destroyed = true
    }

    class Config(val size: AdSize) {
        fun l(): AdSize = size
    }

    class ResponseInfo(val info: String) {
        fun b(): String = info
    }
}

enum class s_2 { CREATED }

open class LoadTask {
    /** Loads for the listener [callback] wraps (eg1 or ge1). */
    fun a(callback: Any?) {
        noAd(if (callback is eg1) callback.listener else (callback as ge1).listener)
    }
}

class fq2 : LoadTask()
class hq2 : LoadTask()
class yo2 : LoadTask()
class jp2 : LoadTask()
class xn2 : LoadTask()
class lp2 : LoadTask()
class sp2 : LoadTask()

class eg1(val listener: Any?, val kind: Int)

class ge1(val listener: Any?, val mapper: Any?, val kind: Int) {
    constructor(listener: Any?, mapper: Any?) : this(listener, mapper, 0)
}

object uo {
    @JvmField
    val `a$1`: Any? = null

    @JvmField
    val `a$3`: Any? = null
}

/**
 * The user-agent manager (im3): its context [a], tracer [f], the lock [i] released after a read, the store of
 * the agent (its data store's provider) and the lock it applies an agent under; it keeps the agent applied.
 */
class UserAgentManager(@JvmField val a: Context, @JvmField val f: Any?, @JvmField val userAgentStore: Store) {
    @JvmField
    val i = Lock()

    val userAgentMutex = kotlinx.coroutines.sync.Mutex()

    fun applyUserAgent(userAgent: String) {}

    class Store(val dataStore: LazyProvider)

    class Lock {
        fun f0() {}
    }
}
