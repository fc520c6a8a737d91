// Stand-in for the ad SDK class com.chartboost.sdk.impl.x5_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class x5_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.x5_2?): Any = Unit
    }
}
