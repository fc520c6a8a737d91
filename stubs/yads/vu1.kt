// Stand-in for the ad SDK class yads.vu1: it only lets the mediation code run.
package yads

open class vu1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.vu1?, p1: yads.ct?): Any = Unit
    }
}
