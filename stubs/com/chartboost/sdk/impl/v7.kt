// Stand-in for the ad SDK class com.chartboost.sdk.impl.v7: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class v7 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.s7_2?): Any = Unit
    }
}
