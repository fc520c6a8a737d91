// Stand-in for the ad SDK class yads.u41: it only lets the mediation code run.
package yads

open class u41 {
    companion object {
        @JvmStatic
        fun a(p0: yads.u41?, p1: android.view.View?, p2: yads.qy1?, p3: yads.kw0?, p4: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.x41?, p1: yads.my1?, p2: yads.qy1?, p3: yads.my1?, p4: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.x41?, p1: Long?): Any = Unit
    }
}
