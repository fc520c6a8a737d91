// Stand-ins for InMobi internals (shrunk M3, X3, no_2 with handler mo_2) and their click handlers (statics a; record clicks).
package com.inmobi.media

import android.view.View

class M3 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: M3, view: View) {
            target.clicks++
        }
    }
}

class X3 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: X3, view: View) {
            target.clicks++
        }
    }
}

class no_2 {
    var clicks = 0
}

object mo_2 {
    @JvmStatic
    fun a(target: no_2, view: View) {
        target.clicks++
    }
}
