// Stand-in for the ad SDK class yads.cb_2: it only lets the mediation code run.
package yads

open class cb_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.cb_2?): Any = Unit
    }
}
