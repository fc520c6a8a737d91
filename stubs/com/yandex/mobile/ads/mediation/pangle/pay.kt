// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.pay: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class pay {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.pangle.pay?, p1: com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd?): Any = Unit
    }
}
