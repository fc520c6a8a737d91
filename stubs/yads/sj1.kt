// Stand-in for the ad SDK class yads.sj1: it only lets the mediation code run.
package yads

class sj1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.sj1?, p1: yads.yj1?, p2: yads.qy1?, p3: yads.nj1?, p4: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.yj1?, p1: yads.oj1?, p2: Any?, p3: yads.sj1?, p4: yads.dt?, p5: yads.rw0?, p6: yads.li1?, p7: java.util.ArrayList<*>?, p8: Boolean?): Any = Unit
        @JvmStatic
        fun a(p0: yads.sj1, p1: yads.yj1, p2: yads.qy1, p3: yads.kj1, p4: yads.dt, p5: Any?): Any = Unit
    }
}
