// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.digitalturbine.c0_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.digitalturbine

open class c0_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.digitalturbine.d0?, p1: com.yandex.mobile.ads.mediation.digitalturbine.dtp?): Any = Unit
    }
}
