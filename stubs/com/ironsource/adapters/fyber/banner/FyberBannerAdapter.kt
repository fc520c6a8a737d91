// Stand-in for the ad SDK class com.ironsource.adapters.fyber.banner.FyberBannerAdapter: it only lets the mediation code run.
package com.ironsource.adapters.fyber.banner

open class FyberBannerAdapter {
    companion object {
        @JvmStatic
        fun b(p0: com.ironsource.adapters.fyber.banner.FyberBannerAdapter?): Any = Unit
    }
}
