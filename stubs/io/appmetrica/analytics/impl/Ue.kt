// Stand-in for the ad SDK class io.appmetrica.analytics.impl.Ue: it only lets the mediation code run.
package io.appmetrica.analytics.impl

open class Ue {
    companion object {
        @JvmStatic
        fun b(p0: Array<String?>?): Boolean = false
    }
}
