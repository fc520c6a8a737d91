// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.interstitial.command.CreateInterstitialAdLoaderCommandHandler: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.interstitial.command

open class CreateInterstitialAdLoaderCommandHandler {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.flutter.interstitial.command.CreateInterstitialAdLoaderCommandHandler?, p1: com.yandex.mobile.ads.interstitial.InterstitialAdLoader?, p2: Function0<Any?>?): Any = Unit
    }
}
