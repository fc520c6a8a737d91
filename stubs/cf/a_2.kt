// Stand-in for the ad SDK class cf.a_2: it only lets the mediation code run.
package cf

open class a_2 {
    companion object {
        @JvmStatic
        fun h(p0: Any?): Any = Unit
    }
}
