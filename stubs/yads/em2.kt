// Stand-in for the ad SDK class yads.em2: it only lets the mediation code run.
package yads

open class em2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.em2?): Any = Unit
    }
}
