// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.rewarded.RewardedAdLoaderCommandHandlerProvider: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.rewarded

open class RewardedAdLoaderCommandHandlerProvider
