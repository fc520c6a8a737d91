// Stand-in for the ad SDK class yads.et0: it only lets the mediation code run.
package yads

open class et0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.xo0?, p1: Function1<Any?, Any?>?, p2: yads.ia5?): Any = Unit
    }
}
