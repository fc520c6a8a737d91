// Stand-in for the ad SDK class io.appmetrica.analytics.location.impl.u_2: it only lets the mediation code run.
package io.appmetrica.analytics.location.impl

open class u_2 {
    companion object {
        @JvmStatic
        fun a(p0: io.appmetrica.analytics.location.impl.u_2?, p1: android.location.LocationManager?): Any = Unit
    }
}
