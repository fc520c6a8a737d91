// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.applovin.alu: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.applovin

open class alu {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.applovin.alu?, p1: com.yandex.mobile.ads.mediation.applovin.alj?, p2: com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener?, p3: com.yandex.mobile.ads.mediation.applovin.alr?, p4: com.yandex.mobile.ads.mediation.applovin.j?): Any = Unit
    }
}
