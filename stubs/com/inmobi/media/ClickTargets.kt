// Stand-ins for InMobi internals (shrunk M3, X3, no_2 with handler mo_2) and their click handlers (statics a; do nothing).
package com.inmobi.media

import android.view.View

class M3 {
    companion object {
        @JvmStatic
        fun a(target: M3, view: View) {}
    }
}

class X3 {
    companion object {
        @JvmStatic
        fun a(target: X3, view: View) {}
    }
}

class no_2

object mo_2 {
    @JvmStatic
    fun a(target: no_2, view: View) {}
}
