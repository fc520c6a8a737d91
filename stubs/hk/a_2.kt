// Stand-in for the Mobile Ads SDK's visibility callback (obfuscated hk.a_2): b holds an earlier result,
// d guards the first-impression call a.O(), b(visible) takes each change.
package hk

import java.util.concurrent.atomic.AtomicBoolean

class a_2(@JvmField val a: Impression) {
    @JvmField var b: Any? = null
    @JvmField val d = AtomicBoolean(false)
    fun b(visible: Boolean) {}

    class Impression {
        var count = 0

        fun O() {
            count++
        }
    }
}
