// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.appnext.p_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.appnext

open class p_2 {
    companion object {
        @JvmStatic
        fun a(p0: p_2?, p1: android.content.Context?): android.view.View? = null
    }
}
