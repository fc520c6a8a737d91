// Stand-in for the ad SDK class yads.ih_2: it only lets the mediation code run.
package yads

open class ih_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ih_2?): Any = Unit
    }
}
