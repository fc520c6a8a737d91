// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.rewarded.RewardedAdLoaderCommandHandlerProvider$loadAd$1: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.rewarded

open class `RewardedAdLoaderCommandHandlerProvider$loadAd$1` {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.rewarded.RewardedAd?, p1: com.yandex.mobile.ads.flutter.rewarded.RewardedAdLoaderCommandHandlerProvider?, p2: Function0<Any?>?): Any = Unit
    }
}
