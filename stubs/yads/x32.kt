// Stand-in for the ad SDK class yads.x32: it only lets the mediation code run.
package yads

open class x32 {
    companion object {
        @JvmStatic
        fun a(p0: yads.x32?, p1: Int?): Any = Unit
    }
}
