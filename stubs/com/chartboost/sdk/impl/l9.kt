// Stand-in for the ad SDK class com.chartboost.sdk.impl.l9: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class l9 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.l9?, p1: com.chartboost.sdk.impl.pb_2?): Any = Unit
    }
}
