// Stand-in for the ad SDK class yads.tj1: it only lets the mediation code run.
package yads

open class tj1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.y11?, p1: yads.bz4?, p2: yads.qy1?, p3: android.util.DisplayMetrics?, p4: Any?): Any = Unit
    }
}
