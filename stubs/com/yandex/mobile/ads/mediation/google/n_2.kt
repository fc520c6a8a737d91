// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.n_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

open class n_2 {
    companion object {
        @JvmStatic
        fun a(p0: r1_2?, p1: android.content.Context?): android.view.View? = null

        @JvmStatic
        fun a(p0: s1?, p1: android.content.Context?): android.view.View? = null
    }
}
