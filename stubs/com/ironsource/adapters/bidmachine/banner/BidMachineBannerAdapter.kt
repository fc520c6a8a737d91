// Stand-in for the ad SDK class com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter: it only lets the mediation code run.
package com.ironsource.adapters.bidmachine.banner

open class BidMachineBannerAdapter {
    companion object {
        @JvmStatic
        fun b(p0: com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter?): Any = Unit
    }
}
