// Stand-in for the ad SDK class yads.qw0: it only lets the mediation code run.
package yads

class qw0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.qw0?, p1: android.view.View?, p2: Double?): Any = Unit
        @JvmStatic
        fun a(p0: yads.qw0, p1: android.view.View, p2: yads.xo0, p3: yads.kw0, p4: yads.qy1, p5: yads.rp1): Any = Unit
    }
}
