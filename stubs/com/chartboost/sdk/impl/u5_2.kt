// Stand-in for the ad SDK class com.chartboost.sdk.impl.u5_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class u5_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.u5_2?, p1: String?): Any = Unit
    }
}
