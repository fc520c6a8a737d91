// Stand-in for the ad SDK class yads.il2: it only lets the mediation code run.
package yads

open class il2 {
    companion object {
        @JvmStatic
        fun a(p0: yads.il2?): Any = Unit
    }
}
