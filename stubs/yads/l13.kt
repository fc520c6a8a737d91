// Stand-in for the ad SDK class yads.l13: it only lets the mediation code run.
package yads

open class l13 {
    companion object {
        @JvmStatic
        fun a(p0: yads.l13?): Any = Unit
    }
}
