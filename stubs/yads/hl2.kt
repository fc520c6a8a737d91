// Stand-in for the ad SDK class yads.hl2: it only lets the mediation code run.
package yads

open class hl2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.hl2?): Any = Unit
    }
}
