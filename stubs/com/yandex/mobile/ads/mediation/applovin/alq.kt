// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.alq: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

open class alq {
    companion object {
        @JvmStatic
        fun a(p0: android.content.Context?, p1: com.yandex.mobile.ads.mediation.applovin.alq?, p2: com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener?, p3: String?, p4: com.yandex.mobile.ads.mediation.applovin.j?): Any = Unit
    }
}
