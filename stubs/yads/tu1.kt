// Stand-in for the ad SDK class yads.tu1: it only lets the mediation code run.
package yads

open class tu1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.tu1?, p1: yads.uu1?): Any = Unit
    }
}
