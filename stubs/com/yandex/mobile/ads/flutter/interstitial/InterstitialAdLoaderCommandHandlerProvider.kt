// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.interstitial.InterstitialAdLoaderCommandHandlerProvider: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.interstitial

open class InterstitialAdLoaderCommandHandlerProvider
