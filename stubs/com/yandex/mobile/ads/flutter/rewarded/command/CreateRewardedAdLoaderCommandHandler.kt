// Stand-in for the ad SDK class com.yandex.mobile.ads.flutter.rewarded.command.CreateRewardedAdLoaderCommandHandler: it only lets the mediation code run.
package com.yandex.mobile.ads.flutter.rewarded.command

open class CreateRewardedAdLoaderCommandHandler {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.flutter.rewarded.command.CreateRewardedAdLoaderCommandHandler?, p1: com.yandex.mobile.ads.rewarded.RewardedAdLoader?, p2: Function0<Any?>?): Any = Unit
    }
}
