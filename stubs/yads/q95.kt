// Stand-in for the ad SDK class yads.q95: it only lets the mediation code run.
package yads

open class q95 {
    companion object {
        @JvmStatic
        fun a(p0: yads.q95?): Any = Unit
    }
}
