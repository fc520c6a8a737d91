// Stand-in for the ad SDK class yads.cz2: it only lets the mediation code run.
package yads

open class cz2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.cz2?, p1: String?): Any = Unit

        @JvmStatic
        fun a(p0: yads.cz2?, p1: String?, p2: callbacks.ActionCallback?, p3: String?) {}
    }
}
