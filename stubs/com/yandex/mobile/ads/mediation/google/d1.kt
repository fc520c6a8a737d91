// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.d1: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

open class d1 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.google.d1?, p1: Any?): Any = Unit
    }
}
