// Stand-in for the ad SDK class yads.ry1: it only lets the mediation code run.
package yads

open class ry1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ry1?, p1: yads.ia5?): Any = Unit
    }
}
