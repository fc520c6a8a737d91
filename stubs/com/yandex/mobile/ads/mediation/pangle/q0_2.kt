// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.q0_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class q0_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.pangle.q0_2?, p1: com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd?): Any = Unit
    }
}
