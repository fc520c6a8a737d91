// Stand-in for the ad SDK class yads.xg5: it only lets the mediation code run.
package yads

open class xg5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.xg5?): Any = Unit
    }
}
