// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.pao: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class pao {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.pangle.pao?, p1: com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd?): Any = Unit
    }
}
