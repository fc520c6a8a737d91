// Stand-in for the ad SDK class yads.y51: it only lets the mediation code run.
package yads

open class y51 {
    companion object {
        @JvmStatic
        fun a(p0: yads.y51?, p1: yads.tb1?, p2: yads.qy1?, p3: yads.x51?, p4: Any?): Any = Unit
    }
}
