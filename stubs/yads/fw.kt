// Stand-in for the ad SDK class yads.fw: it only lets the mediation code run.
package yads

open class fw {
    companion object {
        @JvmStatic
        fun a(p0: yads.iw?, p1: yads.fw?, p2: Throwable?): Any = Unit
    }
}
