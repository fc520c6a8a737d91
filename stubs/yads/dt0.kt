// Stand-in for the ad SDK class yads.dt0: it only lets the mediation code run.
package yads

open class dt0 {
    companion object {
        @JvmStatic
        fun a(p0: Int?, p1: yads.xo0?, p2: String?, p3: Any?, p4: org.json.JSONArray?): Any = Unit
        @JvmStatic
        fun a(p0: Any?, p1: List<*>?): Any = Unit

        @JvmStatic
        fun a(p0: Int?, p1: Any?, p2: List<*>?): Any = Unit
    }
}
