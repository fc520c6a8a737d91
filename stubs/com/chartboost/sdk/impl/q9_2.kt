// Stand-in for the ad SDK class com.chartboost.sdk.impl.q9_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class q9_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.q9_2?, p1: String?, p2: com.chartboost.sdk.impl.r9_2?): Any = Unit
    }
}
