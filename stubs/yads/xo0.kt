// Stand-in for the ad SDK class yads.xo0: it only lets the mediation code run.
package yads

class xo0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.xo0?): Any = Unit
    }
}
