// Stand-in for the ad SDK class yads.pa5: it only lets the mediation code run.
package yads

open class pa5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.pa5?, p1: Function1<Any?, Any?>?, p2: yads.ia5?): Any = Unit

        @JvmStatic
        fun a(p0: yads.pa5?, p1: yads.ia5?): Any = Unit
    }
}
