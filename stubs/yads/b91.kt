// Stand-in for the ad SDK class yads.b91: it only lets the mediation code run.
package yads

open class b91 {
    companion object {
        @JvmStatic
        fun a(p0: yads.b91?): Any = Unit
    }
}
