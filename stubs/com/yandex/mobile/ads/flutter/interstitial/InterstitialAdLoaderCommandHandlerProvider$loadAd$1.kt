// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.interstitial.InterstitialAdLoaderCommandHandlerProvider$loadAd$1: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.interstitial

open class `InterstitialAdLoaderCommandHandlerProvider$loadAd$1` {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.interstitial.InterstitialAd?, p1: com.yandex.mobile.ads.flutter.interstitial.InterstitialAdLoaderCommandHandlerProvider?, p2: Function0<Any?>?): Any = Unit
    }
}
