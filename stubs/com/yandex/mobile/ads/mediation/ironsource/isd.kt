// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.ironsource.isd: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.ironsource

open class isd {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.ironsource.isd?, p1: com.yandex.mobile.ads.mediation.ironsource.c_2?): Any = Unit
    }
}
