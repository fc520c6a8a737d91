// Stand-in for the ad SDK class yads.cg3: it only lets the mediation code run.
package yads

open class cg3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.cg3?): Any = Unit
    }
}
