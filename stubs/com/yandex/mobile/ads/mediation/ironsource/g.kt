// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.ironsource.g: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.ironsource

open class g {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.ironsource.f?, p1: com.yandex.mobile.ads.mediation.ironsource.f?): Any = Unit
    }
}
