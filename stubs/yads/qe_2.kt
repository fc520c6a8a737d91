// Stand-in for the ad SDK class yads.qe_2: it only lets the mediation code run.
package yads

open class qe_2 {
    companion object {
        @JvmStatic
        fun a(p0: wm.r_2?): Any = Unit
    }
}
