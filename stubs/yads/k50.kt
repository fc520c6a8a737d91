// Stand-in for the ad SDK class yads.k50: it only lets the mediation code run.
package yads

open class k50 {
    companion object {
        @JvmStatic
        fun a(p0: yads.k50?): Any = Unit
    }
}
