// Stand-in for the ad SDK class yads.fy3: it only lets the mediation code run.
package yads

open class fy3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.fy3?): Any = Unit
    }
}
