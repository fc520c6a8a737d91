// Stand-in for the ad SDK class yads.g32: it only lets the mediation code run.
package yads

open class g32 {
    companion object {
        @JvmStatic
        fun a(p0: yads.g32?): Any = Unit
    }
}
