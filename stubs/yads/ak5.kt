// Stand-in for the ad SDK class yads.ak5: it only lets the mediation code run.
package yads

open class ak5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ak5?): Any = Unit
    }
}
