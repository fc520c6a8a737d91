// Stand-in for Vungle's native ad and its click handler (shrunk static a; records clicks).
package com.vungle.ads

import android.view.View

class NativeAd {
    var clicks = 0

    companion object {
        @JvmStatic
        fun a(ad: NativeAd, view: View) {
            ad.clicks++
        }
    }
}
