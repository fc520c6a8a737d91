// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.alf: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

open class alf {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.applovin.alf?, p1: com.applovin.sdk.AppLovinAdSize?, p2: android.content.Context?, p3: com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener?, p4: com.yandex.mobile.ads.mediation.applovin.alj?, p5: com.yandex.mobile.ads.mediation.applovin.alr?, p6: com.yandex.mobile.ads.mediation.applovin.j?): Any = Unit
    }
}
