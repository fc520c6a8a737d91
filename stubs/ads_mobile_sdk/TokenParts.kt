// Stand-ins for the Google Mobile Ads SDK parts ads/ui/SuspendTask works on (obfuscated): the signal owner (vz:
// config fetcher k, config lock K and config L, tracer q, token provider s, token lock N, token O and its time Q),
// the config fetcher (ki_2) and token provider (wi3) that answer what they were given, the config (jr), the
// RTB adapter message and builder (pp), and the signal manager (sy2: parent config j, signal source c, scope f;
// records the adapter signals handed to it).
package ads_mobile_sdk

import app.ads2.LazyProvider
import com.google.gson.m_2
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class jr

class ki_2(var result: Any?) {
    companion object {
        @JvmStatic
        fun a(fetcher: ki_2, completion: Continuation<Any?>): Any? = fetcher.result
    }
}

class wi3(var result: Any?) {
    fun a(completion: Continuation<Any?>): Any? = result
}

class vz(@JvmField val k: ki_2, @JvmField val s: LazyProvider) {
    @JvmField val K = fn.c_2()
    @JvmField var L: jr? = null
    @JvmField var q: Any? = null
    @JvmField val N: fn.a_2 = fn.c_2()
    @JvmField var O: String? = null
    var Q: Duration? = null
}

class pp {
    var name: String? = null
    var bits = 0
    var second = false
    var third = false
    val data = LinkedHashMap<String, String>()

    fun b(name: String) {
        this.name = name
    }

    fun p(): MutableMap<String, String> = data

    companion object {
        @JvmStatic
        fun s(): iu0 = object : iu0(pp()) {}

        @JvmStatic
        fun c(message: pp): Int = message.bits

        @JvmStatic
        fun f(message: pp, bits: Int) {
            message.bits = bits
        }

        @JvmStatic
        fun h(message: pp, value: Boolean) {
            message.second = value
        }

        @JvmStatic
        fun g(message: pp, value: Boolean) {
            message.third = value
        }

        @JvmStatic
        fun d(message: pp): Map<String, String> = message.data
    }
}

class sy2(@JvmField val j: Parent, @JvmField val c: SignalSource, @JvmField val f: CoroutineScope) {
    val signals = LinkedHashMap<Any?, Any?>()

    fun a(adapter: Any?, message: Any?) {
        synchronized(signals) { signals[adapter] = message }
    }

    /** The signals collected so far, for an ad size, format and request. */
    fun a(adSize: banner.AdSize?, format: av2, request: adrequest.AdRequestParams): List<Any?> =
        synchronized(signals) { signals.values.toList() }

    class Config(@JvmField val n: m_2?)

    class Parent(@JvmField val a: Config?)

    class SignalSource(val map: Map<*, *>) {
        fun a(formatKey: String, requestKey: String, completion: Continuation<Any?>): Any? = map
    }
}
