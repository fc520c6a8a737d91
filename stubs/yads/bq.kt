// Stand-in for the ad SDK class yads.bq: it only lets the mediation code run.
package yads

open class bq {
    companion object {
        @JvmStatic
        fun a(p0: android.view.View?, p1: Double?): Any = Unit

        @JvmStatic
        fun a(p0: android.view.ViewGroup?, p1: Boolean?): Any = Unit

        @JvmStatic
        fun b(p0: yads.rw0?, p1: yads.dt?, p2: android.view.View?): Any = Unit
    }
}
