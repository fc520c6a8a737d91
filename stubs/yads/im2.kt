// Stand-in for the ad SDK class yads.im2: it only lets the mediation code run.
package yads

open class im2 {
    companion object {
        @JvmStatic
        fun a(p0: kotlin.jvm.internal.c0_2?): Any = Unit
    }
}
