// Stand-in for the ad SDK class yads.om1: it only lets the mediation code run.
package yads

open class om1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.om1?): Any = Unit
    }
}
