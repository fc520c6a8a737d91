// Stand-in for the ad SDK class yads.xt0: it only lets the mediation code run.
package yads

open class xt0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.xt0?, p1: yads.xo0?, p2: ArrayList<*>?, p3: Any?, p4: yads.ia5?): Any = Unit
    }
}
