// Stand-in for the ad SDK class io.appmetrica.analytics.impl.K2: it only lets the mediation code run.
package io.appmetrica.analytics.impl

open class K2 {
    companion object {
        @JvmStatic
        fun b(p0: s2_2?, p1: android.app.usage.UsageStatsManager?): Any = Unit
    }
}
