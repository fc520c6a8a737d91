// Stand-in for the ad SDK class com.chartboost.sdk.impl.p6_2$f: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class `p6_2$f` {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.p6_2?, p1: java.io.File?): Boolean = false
    }
}
