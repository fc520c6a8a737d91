// Stand-in for the ad SDK class yads.kf1: it only lets the mediation code run.
package yads

open class kf1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.xo0?, p1: yads.xy1?): Any = Unit
    }
}
