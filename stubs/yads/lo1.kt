// Stand-in for the ad SDK class yads.lo1: it only lets the mediation code run.
package yads

open class lo1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.lo1?, p1: String?): Any = Unit
    }
}
