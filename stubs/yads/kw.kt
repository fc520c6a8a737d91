// Stand-in for the ad SDK class yads.kw: it only lets the mediation code run.
package yads

open class kw {
    companion object {
        @JvmStatic
        fun a(p0: yads.ow?, p1: yads.kw?, p2: Throwable?): Any = Unit
    }
}
