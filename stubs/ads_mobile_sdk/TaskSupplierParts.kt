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

class a2(val json: JsonObject, val index: Int)

class h13(val json: JsonObject)

class j13(val a: List<a2>, val b: Any?, val c: List<h13>)

/** The SDK's flags; none is set here, so every flag has its default. */
class qr0 : app.ads2.FlagSource {
    override fun a(default: Any?, key: String, kind: Any?): Any? = default
}

class nm2 {
    val requested = mutableListOf<String>()

    fun getClickSignals(key: String): String {
        requested.add(key)
        return ""
    }
}

class q6_2 {
    val views = mutableListOf<View>()

    fun a(view: View) {
        views.add(view)
    }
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

class sb0(val app: Application, val context: Context, val reference: WeakReference<Context>) {
    /** The graph's providers a load reaches: the ad loader (T2), activity tracker (E), SDK scope (u), and the component (c). */
    lateinit var T2: app.ads2.LazyProvider
    lateinit var E: app.ads2.LazyProvider
    lateinit var u: app.ads2.LazyProvider
    val c = Graph()
}
