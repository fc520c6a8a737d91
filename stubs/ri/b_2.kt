// Stand-in for an MRAID SDK's shrunk ad (ri.b_2): s = its tracker, g = its show listener, u = a show failure.
package ri

import mj.e
import nj.i0_2

open class b_2(@JvmField val g: Listener) {
    @JvmField
    var s: e? = null

    @JvmField
    var showError: i0_2? = null

    open fun u(error: i0_2) {
        showError = error
    }

    fun interface Listener {
        fun b(ad: b_2, error: i0_2)
    }
}
