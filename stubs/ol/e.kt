// Stand-in for the ad SDK class ol.e: it only lets the mediation code run.
package ol

open class e {
    companion object {
        @JvmStatic
        fun c(p0: Any?, p1: Any?): Any = Unit
    }
}
