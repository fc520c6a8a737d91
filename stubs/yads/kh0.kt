// Stand-in for the ad SDK class yads.kh0: it only lets the mediation code run.
package yads

open class kh0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.kh0?): Any = Unit
    }
}
