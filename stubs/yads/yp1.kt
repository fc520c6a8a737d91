// Stand-in for the ad SDK class yads.yp1: it only lets the mediation code run.
package yads

open class yp1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.yp1?): Any = Unit
    }
}
