// Stand-in for the ad SDK class yads.lc1: it only lets the mediation code run.
package yads

open class lc1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.lc1?): Any = Unit
    }
}
