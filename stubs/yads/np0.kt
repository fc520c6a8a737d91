// Stand-in for the ad SDK class yads.np0: it only lets the mediation code run.
package yads

open class np0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.np0?, p1: android.view.View?, p2: yads.my1?, p3: yads.qy1?, p4: yads.my1?, p5: yads.kw0?, p6: Any?): Any = Unit
    }
}
