// Stand-in for the ad SDK class yads.pz0: it only lets the mediation code run.
package yads

open class pz0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.dq1?, p1: android.util.DisplayMetrics?, p2: Long?): Any = Unit

        @JvmStatic
        fun a(p0: yads.pz0?, p1: android.view.View?, p2: yads.yy0?, p3: yads.kw0?, p4: yads.qy1?, p5: yads.qy1?, p6: Any?): Any = Unit
    }
}
