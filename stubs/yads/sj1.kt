// Stand-in for the ad SDK class yads.sj1: it only lets the mediation code run.
package yads

class sj1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.sj1, p1: yads.yj1, p2: yads.qy1, p3: yads.kj1, p4: yads.dt, p5: Any?): Any = Unit
    }
}
