// Stand-ins for the Google Mobile Ads SDK classes selects/SuspendTask kinds 2-6 run (obfuscated): the
// activity tracker (g0_2) with its flag reader, the flag key holder (ao_2), the listener notifier (v_2),
// the debug log (xu0) and four SDK tasks (ix1, p30, ah3, am3) that run at once.
package ads_mobile_sdk

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class g0_2(val e: CoroutineScope, val h: List<Any?>) {
    val f = Flags()

    @Volatile
    var l = false

    @Volatile
    var o = false

    /** True while an activity of the app is in the foreground. */
    fun c(): Boolean = false

    /** Records that [activity] reached [state]. */
    fun a(activity: android.app.Activity, state: s_2) {}

    /** The SDK's flags; none is set here, so every flag has its default. */
    class Flags {
        fun a(default: Any?, key: String, kind: Any?): Any? = default
    }
}

object ao_2 {
    @JvmField
    val `a$24`: Any? = null

    @JvmField
    val `a$7`: Any? = null

    @JvmField
    val `a$21`: Any? = null

    @JvmField
    val `a$8`: Any? = null

    @JvmField
    val `a$13`: Any? = null

    @JvmField
    val `a$29`: Any? = null
}

/** Tells [listener] (a function of the time) that the app went to the background. */
class v_2(val listener: Any?, val now: Duration, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (listener as? (Duration) -> Any?)?.invoke(now)
}

object xu0 {
    @JvmStatic
    fun b(message: String, error: Throwable?) {
        Log.d("Ads", message, error)
    }

    @JvmStatic
    fun c(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }

    @JvmStatic
    fun a(event: Any?) {
        Log.d("Ads", event.toString())
    }
}

class ix1 {
    fun invoke(completion: Continuation<Any?>): Any? = Unit
}

class p30(val l: Any?, val n: Any?) {
    var m: Any? = null
    var o: Any? = null

    fun a(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>): Any? = Unit

    fun a(first: Any?, second: Any?, delayMs: Long) {}
}

open class ah3 {
    val e_3 = Step()
    val d = Step()
    /** Reports a crash. */
    open fun a(error: Throwable) {}

    class Step {
        fun a(completion: Continuation<Any?>): Any? = Unit
    }
}

class am3 {
    fun k(completion: Continuation<Any?>): Any? = Unit
}
