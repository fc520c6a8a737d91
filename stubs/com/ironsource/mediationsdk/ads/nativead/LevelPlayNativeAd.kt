// Stand-in for the ad SDK class com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: it only lets the mediation code run.
package com.ironsource.mediationsdk.ads.nativead

open class LevelPlayNativeAd {
    companion object {
        @JvmStatic
        fun c(p0: com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd?): Any = Unit
    }
}
