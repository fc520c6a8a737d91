// Stand-in for the ad SDK class yads.pt0: it only lets the mediation code run.
package yads

open class pt0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.pt0?, p1: Any?, p2: yads.xo0?, p3: String?, p4: yads.ia5?): Any = Unit
    }
}
