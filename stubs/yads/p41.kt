// Stand-in for the ad SDK class yads.p41: it only lets the mediation code run.
package yads

class p41 {
    companion object {
        @JvmStatic
        fun a(p0: yads.p41?, p1: yads.s41?, p2: yads.xo0?, p3: yads.qy1?, p4: yads.m41?, p5: yads.ou1?, p6: android.net.Uri?): Any = Unit
        @JvmStatic
        fun a(p0: yads.p41, p1: yads.s41, p2: yads.qy1, p3: yads.my1, p4: yads.my1, p5: Any?): Any = Unit
    }
}
