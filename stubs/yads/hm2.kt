// Stand-in for the ad SDK class yads.hm2: it only lets the mediation code run.
package yads

open class hm2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.hm2?): Any = Unit
    }
}
