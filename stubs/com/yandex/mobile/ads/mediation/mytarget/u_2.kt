// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.mytarget.u_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.mytarget

open class u_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.mytarget.u_2?, p1: com.my.target.nativeads.NativeAd?): Any = Unit
    }
}
