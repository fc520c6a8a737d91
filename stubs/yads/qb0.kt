// Stand-in for the ad SDK class yads.qb0: it only lets the mediation code run.
package yads

open class qb0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.qb0?): Any = Unit
    }
}
