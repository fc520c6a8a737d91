// Stand-in for the ad SDK class yads.gg3: it only lets the mediation code run.
package yads

open class gg3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.gg3?): Any = Unit
    }
}
