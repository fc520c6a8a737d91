// Stand-in for ironSource's BidMachine banner adapter: the step that tells its load listener (nothing is told
// here), and a shrunk step that only lets the mediation code run.
package com.ironsource.adapters.bidmachine.banner

import bf.AdLoadListener

open class BidMachineBannerAdapter {
    companion object {
        @JvmStatic
        fun b(p0: com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter?): Any = Unit

        @JvmStatic
        fun notifyListener(adapter: BidMachineBannerAdapter, listener: AdLoadListener) {}
    }
}
