// Stand-in for the ad SDK class yads.h51: it only lets the mediation code run.
package yads

class h51 {
    companion object {
        @JvmStatic
        fun a(p0: yads.h51?, p1: yads.u51?, p2: yads.dt?, p3: yads.b51?, p4: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.h51?, p1: yads.u51?, p2: yads.s51?): Any = Unit
        @JvmStatic
        fun a(p0: yads.u51?, p1: yads.h51?, p2: yads.dt?, p3: yads.b51?, p4: yads.qy1?, p5: yads.ou1?, p6: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.u51, p1: yads.h51, p2: yads.dt, p3: yads.b51, p4: yads.qy1, p5: yads.ii2): Any = Unit
        @JvmStatic
        fun a(p0: yads.h51, p1: yads.u51, p2: yads.dt, p3: yads.b51, p4: yads.ou1, p5: android.net.Uri): Any = Unit
    }
}
