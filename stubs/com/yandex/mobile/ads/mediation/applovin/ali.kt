// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.ali: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

open class ali {
    companion object {
        @JvmStatic
        fun a(p0: com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener?, p1: com.monetization.ads.mediation.banner.MediatedBannerSize?, p2: com.yandex.mobile.ads.mediation.applovin.j?): Any = Unit
    }
}
