// Stand-ins for the Google Mobile Ads SDK's tracing (obfuscated): the span (rg3), the trace context (hh3), the
// span factory (ux2), the span's components (kh3 of eq2, ih1, dt2, s8) and the span names (fw0), with their
// readable names in ReadableNames.kt.
package ads_mobile_sdk

import wl.u_2

/** The span names; `CuiName` is their readable name. */
enum class fw0 {
    CUI_NAME_PLAY_PREWARM, CUI_NAME_ADREQUEST_PARSERESPONSE, CUI_NAME_WEBVIEW_USER_AGENT, CUI_NAME_SIGNAL,
    CUI_NAME_ADREQUEST,
    CUI_NAME_GET_TRUSTLESS_TOKEN, CUI_NAME_UNINITIALIZE_SDK, CUI_NAME_INSTALL_REFERRER_DETAILS,
    CUI_NAME_PERSISTENT_CACHE_KEY_GENERATE, CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE,
}

/** The span's request settings: ad unit (a), labels (c), request id (b_4) and a flag (f). */
class eq2 {
    var a: Any? = null
    var c: Any? = null
    var b_4 = ""
    var f = true
}
class ih1
class dt2
class s8
class kh3(val a: eq2, val b: ih1, val c: dt2, d: s8)

/** A span: [b] records an error, [a] marks the span failed by it; closing ends it. */
open class rg3(val name: fw0) : AutoCloseable {
    private val attributes = Attributes()

    open fun b(error: Throwable) {}

    open fun a(error: Throwable) {}

    /** Readable names of [b] and [a]. */
    fun markFailed(error: Throwable) = b(error)

    fun logException(error: Throwable) = a(error)

    fun attributes(): Attributes = attributes

    class Attributes {
        var cronetProviderName: String? = null
    }

    override fun close() {}
}

/** The current trace context; [a] is its open span, if any. */
class hh3(val a: rg3?) {
    val attributes = Attributes()

    /** The readable name of [a]. */
    val currentTrace: rg3? get() = a

    /** The context's attributes; [Attributes.t] is its signal scope. */
    fun e(): Attributes = attributes

    class Attributes {
        var t: Any? = null
    }

    companion object {
        /** The current trace context. */
        @JvmStatic
        fun a(): hh3 = b()

        @JvmStatic
        fun getInstance(): hh3 = b()

        @JvmStatic
        fun beginTrace(name: fw0, attributes: List<Any?>, child: Boolean): rg3 = a(name, attributes, child)

        @JvmStatic
        fun b(): hh3 = hh3(null)

        /** Makes [context] the current trace context. */
        @JvmStatic
        fun a(context: hh3, parent: Any?) {}

        @JvmStatic
        fun a(name: fw0, kind: u_2, child: Boolean): rg3 = rg3(name)

        @JvmStatic
        fun a(name: fw0, attributes: List<Any?>, child: Boolean): rg3 = rg3(name)
    }
}

object ux2 {
    @JvmStatic
    fun a(tracer: Any?, name: fw0, kind: u_2, components: kh3): rg3 = rg3(name)

    @JvmStatic
    fun a(tracer: Any?, name: fw0, attributes: List<Any?>, components: kh3): rg3 = rg3(name)

    @JvmStatic
    fun startTrace(tracer: Any?, name: fw0, attributes: List<Any?>, components: kh3): rg3 = a(tracer, name, attributes, components)
}
