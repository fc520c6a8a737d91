// Stand-in for the ad SDK class yads.mw4: it only lets the mediation code run.
package yads

open class mw4 {
    companion object {
        @JvmStatic
        fun a(p0: yads.nw4?): Any = Unit
    }
}
