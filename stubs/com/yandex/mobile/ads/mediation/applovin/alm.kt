// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.alm: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

class alm {
    companion object {
        @JvmStatic
        fun a(p0: android.content.Context, p1: com.applovin.sdk.AppLovinAdSize, p2: com.yandex.mobile.ads.mediation.applovin.alm, p3: com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener, p4: com.yandex.mobile.ads.mediation.applovin.aln, p5: com.yandex.mobile.ads.mediation.applovin.j): Any = Unit
    }
}
