// Stand-in for the ad SDK class io.appmetrica.analytics.impl.U5: it only lets the mediation code run.
package io.appmetrica.analytics.impl

open class U5 {
    companion object {
        @JvmStatic
        fun a(p0: U5?): Any = Unit
    }
}
