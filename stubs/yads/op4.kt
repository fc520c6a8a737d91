// Stand-in for the ad SDK class yads.op4: it only lets the mediation code run.
package yads

open class op4 {
    companion object {
        @JvmStatic
        fun a(p0: yads.op4?, p1: yads.xo0?, p2: yads.qy1?, p3: android.view.View?, p4: yads.dp0?, p5: yads.pg1?, p6: Boolean?): Any = Unit
    }
}
