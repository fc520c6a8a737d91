// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.ims: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class ims {
    companion object {
        @JvmStatic
        fun a(p0: com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener?, p1: Error?): Any = Unit
    }
}
