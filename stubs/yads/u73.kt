// Stand-in for the ad SDK class yads.u73: it only lets the mediation code run.
package yads

open class u73 {
    companion object {
        @JvmStatic
        fun a(p0: yads.u73?, p1: yads.ck3?): Any = Unit
    }
}
