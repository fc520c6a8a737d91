// Stand-in for the ad SDK class yads.f93: it only lets the mediation code run.
package yads

open class f93 {
    companion object {
        @JvmStatic
        fun a(p0: yads.f93?): Any = Unit

        @JvmStatic
        fun a(p0: yads.f93?, p1: yads.e93?): Any = Unit
    }
}
