// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.b_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

open class b_2 {
    companion object {
        @JvmStatic
        fun a(p0: kotlin.jvm.internal.c0_2?, p1: com.yandex.mobile.ads.mediation.google.b_2?, p2: g3.b_2?): Any = Unit
    }
}
