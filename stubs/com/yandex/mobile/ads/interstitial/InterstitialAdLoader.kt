// Stand-in for the ad SDK class com.yandex.mobile.ads.interstitial.InterstitialAdLoader: it only lets the mediation code run.
package com.yandex.mobile.ads.interstitial

open class InterstitialAdLoader
