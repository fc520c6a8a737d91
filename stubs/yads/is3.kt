// Stand-in for the ad SDK class yads.is3: it only lets the mediation code run.
package yads

open class is3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.is3?, p1: yads.ck3?): Any = Unit
    }
}
