// Stand-in for the ad SDK class com.vungle.ads.internal.omsdk.c_2: it only lets the mediation code run.
package com.vungle.ads.internal.omsdk

open class c_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.vungle.ads.internal.omsdk.c_2?): Any = Unit
    }
}
