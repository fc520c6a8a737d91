// Stand-in for the ad SDK class yads.i04: it only lets the mediation code run.
package yads

open class i04 {
    companion object {
        @JvmStatic
        fun a(p0: Set<*>?, p1: yads.q5_2?): Any = Unit
    }
}
