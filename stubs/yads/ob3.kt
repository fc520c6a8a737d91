// Stand-in for the ad SDK class yads.ob3: it only lets the mediation code run.
package yads

open class ob3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.g62?, p1: yads.ob3?, p2: yads.ge3?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ob3?, p1: yads.ge3?): Any = Unit
    }
}
