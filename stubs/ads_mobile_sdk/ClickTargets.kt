// Stand-ins for Google Mobile Ads SDK click targets app/ads2/ActionClickListener reaches (obfuscated): a
// clicked flag holder (jz2), a close-button reporter (mt0, with the click source ev; does nothing) and a toggle (rr1).
package ads_mobile_sdk

import java.util.concurrent.atomic.AtomicBoolean

class jz2 {
    @JvmField
    val g = AtomicBoolean(false)
}

enum class ev { CLOSE_BUTTON }

class mt0 {
    fun a(source: ev) {}
}

class rr1 {
    fun a(value: Boolean) {}
}
