// Stand-in for the ad SDK class com.monetization.ads.mediation.banner.c_2: it only lets the mediation code run.
package com.monetization.ads.mediation.banner

class c_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.gn_2, p1: yads.w7_2, p2: com.monetization.ads.mediation.banner.c_2, p3: yads.ma3, p4: yads.l23, p5: yads.ge3): Any = Unit
    }
}
