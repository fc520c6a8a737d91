// Stand-in for the ad SDK class yads.rf1: it only lets the mediation code run.
package yads

open class rf1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.vf1?, p1: List<*>?, p2: yads.pf1?, p3: yads.dt?, p4: Int?): Any = Unit
    }
}
