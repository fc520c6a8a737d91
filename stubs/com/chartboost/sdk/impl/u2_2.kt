// Stand-in for the ad SDK class com.chartboost.sdk.impl.u2_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class u2_2 {
    companion object {
        @JvmStatic
        fun a(p0: mediation.DispatchingFunction?, p1: Any?): Any = Unit
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.u2_2?, p1: com.google.android.gms.appset.AppSetIdInfo?): Any = Unit
    }
}
