// Stand-in for the ad SDK class yads.qf1: it only lets the mediation code run.
package yads

open class qf1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.qy1?, p1: String?, p2: yads.of1?): Any = Unit
    }
}
