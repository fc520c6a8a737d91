// Stand-in for the ad SDK class yads.ih2: it only lets the mediation code run.
package yads

open class ih2 {
    companion object {
        @JvmStatic
        fun a(p0: wm.h1_2?): Any = Unit
    }
}
