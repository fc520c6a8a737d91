// Stand-in for the ad SDK class yads.tv0: it only lets the mediation code run.
package yads

open class tv0 {
    companion object {
        @JvmStatic
        fun a(p0: yads.ei4?, p1: android.graphics.Bitmap?): Any = Unit
    }
}
