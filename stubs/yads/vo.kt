// Stand-in for the ad SDK class yads.vo: it only lets the mediation code run.
package yads

open class vo {
    companion object {
        @JvmStatic
        fun a(p0: yads.vo?, p1: Throwable?): Any = Unit
    }
}
