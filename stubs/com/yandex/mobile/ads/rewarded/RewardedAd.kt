// Stand-in for the ad SDK class com.yandex.mobile.ads.rewarded.RewardedAd: it only lets the mediation code run.
package com.yandex.mobile.ads.rewarded

open class RewardedAd
