// Stand-in for the ad SDK class com.ironsource.adapters.applovin.banner.AppLovinBannerAdapter: it only lets the mediation code run.
package com.ironsource.adapters.applovin.banner

open class AppLovinBannerAdapter {
    companion object {
        @JvmStatic
        fun a(p0: com.ironsource.adapters.applovin.banner.AppLovinBannerAdapter?): Any = Unit
    }
}
