// Stand-in for the ad SDK class com.yandex.mobile.ads.rewarded.RewardedAdLoader: it only lets the mediation code run.
package com.yandex.mobile.ads.rewarded

open class RewardedAdLoader
