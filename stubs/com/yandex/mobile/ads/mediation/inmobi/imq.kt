// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.imq: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class imq {
    companion object {
        @JvmStatic
        fun a(p0: com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener?, p1: com.yandex.mobile.ads.mediation.inmobi.imq?, p2: Error?): Any = Unit
    }
}
