// Stand-in for the ad SDK class yads.os5: it only lets the mediation code run.
package yads

open class os5 {
    companion object {
        @JvmStatic
        fun a(p0: yads.os5?): Any = Unit
    }
}
