// Stand-in for the ad SDK class com.chartboost.sdk.impl.s1: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class s1 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.ye_2?): Any = Unit
    }
}
