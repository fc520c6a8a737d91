// Stand-in for the ad SDK class yads.gm2: it only lets the mediation code run.
package yads

open class gm2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.gm2?): Any = Unit
    }
}
