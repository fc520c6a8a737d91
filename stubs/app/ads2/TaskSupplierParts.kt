// Stand-ins for the Google Mobile Ads SDK's ad-response parser (obfuscated app.ads2.e7_2: configs (h) and
// actions (j)), its unrecoverable parse error (u2_2) and the ad request it times (w4_2; also a JavaScript-session tear-down).
package app.ads2

import ads_mobile_sdk.a2
import ads_mobile_sdk.h13
import com.google.gson.JsonObject
import wm.h0_2

object e7_2 {
    @JvmStatic
    fun h(json: JsonObject, index: Int, options: h0_2): a2? = a2(json, index)

    @JvmStatic
    fun j(json: JsonObject): h13? = h13(json)
}

class u2_2(message: String? = null) : RuntimeException(message)

class w4_2 {
    /** Tears down a JavaScript session on [service]. */
    fun a(service: Any?) {}
}
