// Stand-in for the ad SDK class yads.sk1: it only lets the mediation code run.
package yads

class sk1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.qt1?, p1: android.text.Spanned?): Any = Unit
        @JvmStatic
        fun a(p0: yads.sk1?, p1: yads.y91?, p2: yads.gg1?, p3: yads.qy1?, p4: android.util.DisplayMetrics?, p5: yads.nk1?, p6: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.sk1, p1: yads.y91, p2: yads.ca1, p3: yads.qy1, p4: yads.xo0, p5: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.sk1, p1: yads.y91, p2: yads.he1, p3: android.util.DisplayMetrics, p4: yads.qy1, p5: List<String>): Any = Unit
    }
}
