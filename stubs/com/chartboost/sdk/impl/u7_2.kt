// Stand-in for the ad SDK class com.chartboost.sdk.impl.u7_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class u7_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.t6_2?, p1: com.chartboost.sdk.internal.Model.CBError?, p2: com.chartboost.sdk.impl.ok_2.a_2?): Any = Unit
    }
}
