// Stand-in for the ad SDK class com.monetization.ads.mediation.interstitial.c_2: it only lets the mediation code run.
package com.monetization.ads.mediation.interstitial

open class c_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.g62?, p1: com.monetization.ads.mediation.interstitial.c_2?, p2: yads.ge3?): Any = Unit

        @JvmStatic
        fun a(p0: com.monetization.ads.mediation.interstitial.c_2?, p1: yads.ge3?): Any = Unit
    }
}
