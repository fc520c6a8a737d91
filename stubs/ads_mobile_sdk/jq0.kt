// Stand-in for a Google Mobile Ads SDK protobuf message with a removable entry and a bit field (obfuscated ads_mobile_sdk.jq0).
package ads_mobile_sdk

import app.ads2.s4_2

open class jq0 {
    val entries = LinkedHashSet<String>()
    var bits = 0
    open fun n(): Any = s4_2(this)

    open fun b(id: String) {
        entries.remove(id)
    }

    companion object {
        @JvmStatic
        fun v(): iu0 = object : iu0(jq0()) {}

        @JvmStatic
        fun c(message: jq0): Int = message.bits

        @JvmStatic
        fun g(message: jq0, bits: Int) {
            message.bits = bits
        }

        @JvmStatic
        fun h(message: jq0) {}
    }
}
