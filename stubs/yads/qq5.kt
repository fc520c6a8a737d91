// Stand-in for the ad SDK class yads.qq5: it only lets the mediation code run.
package yads

open class qq5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.qq5?): Any = Unit
    }
}
