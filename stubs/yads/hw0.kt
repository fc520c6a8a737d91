// Stand-in for the ad SDK class yads.hw0: it only lets the mediation code run.
package yads

class hw0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.hw0?, p1: android.view.View?, p2: yads.dt?, p3: android.graphics.drawable.Drawable?, p4: java.util.List<*>?, p5: java.util.List<*>?, p6: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.hw0, p1: android.view.View, p2: yads.dt, p3: android.graphics.drawable.Drawable, p4: List<android.graphics.Bitmap>, p5: Any?): Any = Unit
    }
}
