// Stand-in for the ad SDK class com.chartboost.sdk.impl.hg_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class hg_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.id_2?, p1: com.chartboost.sdk.impl.hl_2?, p2: android.view.View?): Any = Unit
    }
}
