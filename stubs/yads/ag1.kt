// Stand-in for the ad SDK class yads.ag1: it only lets the mediation code run.
package yads

open class ag1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ag1?, p1: yads.fg1?, p2: yads.yf1?, p3: yads.qy1?, p4: Any?): Any = Unit
    }
}
