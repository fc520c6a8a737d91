// Stand-ins for the Google Mobile Ads SDK classes an/CoroutineTask kinds 1-11 work on (obfuscated): the
// error codes (ae1) and error (ev0), the reward sink (ae3), load results (hv0 with its value, av0), the video data
// (bz0), the loader (c63) and its steps (s53, u53), the ad view (cy0) with its tick tracker and tick
// factory (q70, wf3), the flag store (dk_2, xi_2), the response callback (h21), the ad bundle (it1),
// the event source (on2, os2), the MRAID error reporter (vr1), the JS bridge (x80) and the prewarm loader
// (xa2). They only hold what they are given.
package ads_mobile_sdk

import android.os.Bundle
import com.google.android.gms.ads.rewarded.RewardItem
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

enum class ae1 { INTERNAL_ERROR }

class ev0(message: String, code: ae1) : Exception(message)

class ae3 {
    val d = Sink()
}

class Sink {
    val values = ArrayList<Any?>()

    fun a(value: Any?) {
        values += value
    }
}

/** The SDK's result (app.ads2.SuspendResult, g6_2): a value (hv0) or a failure (av0). */
sealed interface SuspendResult

class hv0(@JvmField val value: Any? = null) : SuspendResult {
    /** The shrunk name of [value]. */
    val b_4: Any? get() = value
}
open class av0 : SuspendResult

class bz0(val e: VideoData)

class VideoData(private val url: String?) {
    fun z(): Any? = url
}

class c63(private val result: Any?, val b: CoroutineContext = EmptyCoroutineContext) {
    fun a(): Any? = result
}

class s53(val result: Any?, val request: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class u53(val result: Any?, val request: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class cy0(var v: Loaded? = null) {
    val d = TickTracker()

    @Volatile
    var w: wf3? = null

    class Loaded(val a: Any?)
}

class TickTracker {
    fun a(name: String, value: Any?, at: Duration) {}
}

class wf3(val name: String)

object q70 {
    @JvmStatic
    fun a(tracker: TickTracker, name: String): Any = wf3(name)
}

class dk_2(store: Any?) {
    val b_4 = Holder(store)

    class Holder(store: Any?) {
        val a = AtomicReference(store)
    }
}

class xi_2

class h21(val f: Callback?) {
    fun interface Callback {
        fun a(headers: Map<String, List<String>>)
    }
}

class it1 {
    val r = Bundle()
}

class on2(val l: Flow<Any?>) {
    /** The ad request: tracer (e_3), span parts (c), ad unit (f), labels (g), request info (h). */
    var e_3: Any? = null
    val c = kh3(eq2(), ih1(), dt2(), s8())
    var f: Any? = null
    var g: Any? = null
    var h: RequestInfo? = null

    /** Starts the load; the ad's flow. */
    fun a(): Any? = l

    class RequestInfo(private val id: String) {
        fun requestId(): String = id
    }

    fun a(callback: Any?) {}
}

class os2(val target: wm.a2, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.values += value
    }
}

class vr1 {
    val a = Reporter()

    class Reporter {
        fun a(view: cy0, message: String, action: String) {}
    }
}

class x80 {
    companion object {
        @JvmStatic
        fun a(bridge: x80, script: String) {}
    }
}

class xa2(val b: CoroutineContext = EmptyCoroutineContext) {
    @Volatile
    var g: List<Job> = emptyList()
}
