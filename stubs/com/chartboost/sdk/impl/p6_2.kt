// Stand-in for the ad SDK class com.chartboost.sdk.impl.p6_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class p6_2 {
    companion object {
        @JvmStatic
        fun b(v: p6_2?): Any = Unit
    }
}
