// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.p_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class p_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.pangle.o_2?, p1: com.yandex.mobile.ads.mediation.pangle.o_2?): Any = Unit
    }
}
