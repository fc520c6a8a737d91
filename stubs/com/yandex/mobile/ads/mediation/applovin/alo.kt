// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.alo: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

open class alo {
    companion object {
        @JvmStatic
        fun a(p0: android.content.Context?, p1: com.yandex.mobile.ads.mediation.applovin.alo?, p2: com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener?, p3: String?, p4: com.yandex.mobile.ads.mediation.applovin.j?): Any = Unit
    }
}
