// Stand-in for the ad SDK class yads.ph1: it only lets the mediation code run.
package yads

open class ph1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.vh1?, p1: Boolean?): Any = Unit

        @JvmStatic
        fun a(p0: yads.vh1?, p1: yads.my1?, p2: yads.my1?, p3: yads.us4?, p4: yads.qy1?, p5: android.util.DisplayMetrics?, p6: yads.yg1?): Any = Unit
    }
}
