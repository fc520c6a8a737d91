// Stand-in for the ad SDK class com.chartboost.sdk.impl.e: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class e {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.callbacks.AdCallback?, p1: com.chartboost.sdk.ads.Ad?, p2: Any?, p3: Any?): Any = Unit
    }
}
