// Stand-in for the ad SDK class yads.c41: it only lets the mediation code run.
package yads

open class c41 {
    companion object {
        @JvmStatic
        fun a(p0: yads.c41?, p1: yads.ef1?, p2: yads.dt?, p3: yads.z31?, p4: Any?): Any = Unit
    }
}
