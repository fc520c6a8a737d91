// Stand-in for the ad SDK class yads.hf4: it only lets the mediation code run.
package yads

open class hf4 {
    companion object {
        @JvmStatic
        fun a(p0: yads.e74?): Any = Unit

        @JvmStatic
        fun a(p0: yads.z2_2?): Any = Unit
    }
}
