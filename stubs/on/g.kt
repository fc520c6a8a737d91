// Stand-in for the ad SDK class on.g: it only lets the mediation code run.
package on

open class g {
    companion object {
        @JvmStatic
        fun c(p0: Any?): Any = Unit
    }
}
