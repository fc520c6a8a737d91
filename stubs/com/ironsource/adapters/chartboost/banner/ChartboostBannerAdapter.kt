// Stand-in for the ad SDK class com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter: it only lets the mediation code run.
package com.ironsource.adapters.chartboost.banner

open class ChartboostBannerAdapter {
    companion object {
        @JvmStatic
        fun a(p0: com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter?): Any = Unit
    }
}
