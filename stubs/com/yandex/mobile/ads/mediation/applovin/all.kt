// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.all: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

class all {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.applovin.all, p1: com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener, p2: com.yandex.mobile.ads.mediation.applovin.alj, p3: android.content.Context, p4: com.yandex.mobile.ads.mediation.applovin.alr, p5: com.yandex.mobile.ads.mediation.applovin.j): Any = Unit
    }
}
