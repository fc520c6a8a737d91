// Stand-in for the Mobile Ads SDK's visibility tracker (obfuscated l2.h): tracking flags (e_3, f), the
// weakly held view (j), the callback holder (a), the visible flag (g), the rules (h) and e() to stop.
package l2

import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class h(view: View?, @JvmField val a: Any?, @JvmField val h: ArrayList<*>) {
    @JvmField val e_3 = AtomicBoolean(true)
    @JvmField val f = AtomicBoolean(true)
    @JvmField val g = AtomicBoolean(false)
    @JvmField val j: WeakReference<View>? = WeakReference(view)

    fun e() {
        e_3.set(false)
    }
}
