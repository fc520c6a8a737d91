// Stand-in for the ad SDK class yads.ka5: it only lets the mediation code run.
package yads

open class ka5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ka5?, p1: yads.ra5?, p2: String?): Any = Unit
    }
}
