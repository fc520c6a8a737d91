// Stand-in for the ad SDK class yads.nh0: it only lets the mediation code run.
package yads

open class nh0 {
    open fun a(p0: f24?, p1: ie?, p2: s42?): Any = Unit
    open fun d(): Any = Unit

    companion object {
        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.c24?, p2: yads.ie?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.i55?, p2: yads.ie?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.im0?, p2: yads.ie?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.j73?, p2: yads.ie?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.oi5?, p2: yads.ie?): Any = Unit

        @JvmStatic
        fun a(p0: yads.ge_2?, p1: yads.z14?, p2: yads.ie?): Any = Unit
    }
}
