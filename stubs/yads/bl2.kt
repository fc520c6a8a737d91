// Stand-in for the ad SDK class yads.bl2: it only lets the mediation code run.
package yads

open class bl2 {
    companion object {
        @JvmStatic
        fun a(p0: qm.d_2?, p1: yads.al2?): Any = Unit
    }
}
