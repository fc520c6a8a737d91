// Stand-in for the ad SDK class yads.ze_2: it only lets the mediation code run.
package yads

open class ze_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ze_2?, p1: Throwable?): Any = Unit
    }
}
