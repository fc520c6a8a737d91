// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.mytarget.c_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.mytarget

open class c_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.mytarget.b_2?, p1: com.yandex.mobile.ads.mediation.mytarget.b_2?): Any = Unit
    }
}
