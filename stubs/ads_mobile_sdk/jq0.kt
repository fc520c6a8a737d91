// Stand-in for a Google Mobile Ads SDK protobuf message with a removable entry (obfuscated ads_mobile_sdk.jq0).
package ads_mobile_sdk

import app.ads2.s4_2

open class jq0 {
    val entries = LinkedHashSet<String>()

    open fun n(): Any = s4_2(this)

    open fun b(id: String) {
        entries.remove(id)
    }
}
