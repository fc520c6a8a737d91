// Stand-in for the ad SDK class yads.cb3: it only lets the mediation code run.
package yads

open class cb3 {
    companion object {
        @JvmStatic
        fun a(p0: yads.cb3?, p1: com.monetization.ads.mediation.base.MediatedAdRequestError?): Any = Unit
    }
}
