// Stand-in for the ad SDK class yads.im_2: it only lets the mediation code run.
package yads

open class im_2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.im_2?): Any = Unit
    }
}
