// Stand-in for the ad SDK class com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter: it only lets the mediation code run.
package com.ironsource.adapters.fyber.interstitial

open class FyberInterstitialAdapter {
    companion object {
        @JvmStatic
        fun a(p0: com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter?): Any = Unit
    }
}
