// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.vungle.f0_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.vungle

open class f0_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.vungle.f0_2?, p1: com.vungle.ads.NativeAd?): Any = Unit
    }
}
