// Stand-in for the ad SDK class yads.wa5: it only lets the mediation code run.
package yads

open class wa5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.wa5?): Any = Unit
    }
}
