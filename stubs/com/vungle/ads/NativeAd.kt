// Stand-in for Vungle's native ad and its click handler (shrunk static a; does nothing).
package com.vungle.ads

import android.view.View

open class NativeAd {
    companion object {
        @JvmStatic
        fun a(ad: NativeAd, view: View) {}
    }
}
