// Stand-ins for the Google Mobile Ads SDK classes app/ads/TaskSupplier works on (obfuscated): a parsed ad
// config (a2), an action (h13), the parsed response (j13), the flag reader (qr0), the click-signal source (nm2),
// a view hook (q6_2), the ad-request manager (gj1) with its entries and timer task (ej1), and the SDK core (sb0).
package ads_mobile_sdk

import android.app.Application
import android.content.Context
import android.view.View
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class a2(val json: JsonObject, val index: Int)

class h13(val json: JsonObject)

class j13(val a: List<a2>, val b: Any?, val c: List<h13>)

/** The SDK's flags; none is set here, so every flag has its default. */
class qr0 : app.ads2.FlagSource {
    override fun a(default: Any?, key: String, kind: Any?): Any? = default

    /** The flag store itself. */
    val t: qr0 get() = this
}

class nm2 {
    fun getClickSignals(key: String): String = ""
}

class q6_2 {
    fun a(view: View) {}
}

class gj1 {
    /** The manager's pending entries; [Entry.a] resets one. */
    val e: MutableMap<Any?, Entry> = LinkedHashMap()

    class Entry {
        var resets = 0

        fun a() {
            resets++
        }
    }
}

/** Runs once on the timer; then cancels it. */
class ej1(val manager: gj1, val request: Any?, val timer: Timer) : TimerTask() {
    override fun run() {
        timer.cancel()
    }
}

class sb0(val app: Application, val context: Context, reference: WeakReference<Context>) {
    /** The SDK's scope: its work starts at once on the caller's thread. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /** The graph's providers a load reaches: the ad loader (T2), activity tracker (E), SDK scope (u), and the component (c). */
    val T2 = ob1.a(rf1(scope))
    val E = ob1.a(g0_2(scope, emptyList()))
    val u = ob1.a(scope)
    val c = Graph()

    /** The signal-request graph's providers. */
    @JvmField var A1: Any? = null
    @JvmField var A2: Any? = null
    @JvmField var A3: Any? = null
    @JvmField var B3: Any? = null
    @JvmField var C: Any? = null
    @JvmField var C3: Any? = null
    @JvmField var D0: Any? = null
    @JvmField var F: Any? = null
    @JvmField var F0: Any? = null
    @JvmField var G: Any? = null
    @JvmField var G0: Any? = null
    @JvmField var H: Any? = null
    @JvmField var I1: Any? = null
    @JvmField var K: Any? = null
    @JvmField var K1: Any? = null
    @JvmField var M1: Any? = null
    @JvmField var O1: Any? = null
    @JvmField var Q1: Any? = null
    @JvmField var R: Any? = null
    @JvmField var S: Any? = null
    @JvmField var T1: Any? = null
    @JvmField var V1: Any? = null
    @JvmField var a0: Any? = null
    @JvmField var a1: Any? = null
    @JvmField var a3: Any? = null
    @JvmField var f: Any? = null
    @JvmField var f2: Any? = null
    @JvmField var g1: Any? = null
    @JvmField var h: Any? = null
    @JvmField var h3: Any? = null
    @JvmField var i3: Any? = null
    @JvmField var j3: Any? = null
    @JvmField var k3: Any? = null
    @JvmField var l3: Any? = null
    @JvmField var m3: Any? = null
    @JvmField var n3: Any? = null
    @JvmField var o0: Any? = null
    @JvmField var o3: Any? = null
    @JvmField var p3: Any? = null
    @JvmField var q2: Any? = null
    @JvmField var q3: Any? = null
    @JvmField var r3: Any? = null
    @JvmField var s1: Any? = null
    @JvmField var s3: Any? = null
    @JvmField var t: Any? = null
    @JvmField var t2: Any? = null
    @JvmField var t3: Any? = null
    @JvmField var u3: Any? = null
    @JvmField var v0: Any? = null
    @JvmField var v1: Any? = null
    @JvmField var v3: Any? = null
    @JvmField var w2: Any? = null
    @JvmField var w3: Any? = null
    @JvmField var x: Any? = null
    @JvmField var x3: Any? = null
    @JvmField var y1: Any? = null
    @JvmField var y2: Any? = null
    @JvmField var y3: Any? = null
    @JvmField var z3: Any? = null
}
