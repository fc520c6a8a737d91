// Stand-in for the ad SDK class com.chartboost.sdk.impl.w8: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class w8 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.w8?, p1: Throwable?): Any = Unit
    }
}
