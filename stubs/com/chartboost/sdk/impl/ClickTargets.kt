// Stand-ins for Chartboost internals (shrunk el, w8) and their click handlers (statics a; do nothing); w8 also takes an error.
package com.chartboost.sdk.impl

import android.view.View

class el {
    companion object {
        @JvmStatic
        fun a(target: el, view: View) {}
    }
}

class w8 {
    companion object {
        @JvmStatic
        fun a(target: w8, view: View) {}

        @JvmStatic
        fun a(target: w8?, error: Throwable?): Any = Unit
    }
}
