// Stand-ins for Chartboost internals (shrunk el, w8) and their click handlers (statics a; record clicks); w8 also takes an error.
package com.chartboost.sdk.impl

import android.view.View

class el {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: el, view: View) {
            target.clicks++
        }
    }
}

class w8 {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(target: w8, view: View) {
            target.clicks++
        }

        @JvmStatic
        fun a(target: w8?, error: Throwable?): Any = Unit
    }
}
