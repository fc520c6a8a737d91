// Stand-in for the ad SDK class yads.q05: it only lets the mediation code run.
package yads

open class q05 {
    companion object {
        @JvmStatic
        fun a(p0: yads.q05?): Any = Unit
    }
}
