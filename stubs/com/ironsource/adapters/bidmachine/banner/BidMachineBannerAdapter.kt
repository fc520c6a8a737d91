// Stand-in for ironSource's BidMachine banner adapter: the step that tells its load listener (recorded).
package com.ironsource.adapters.bidmachine.banner

import bf.AdLoadListener

class BidMachineBannerAdapter {
    var notified: AdLoadListener? = null

    companion object {
        @JvmStatic
        fun notifyListener(adapter: BidMachineBannerAdapter, listener: AdLoadListener) {
            adapter.notified = listener
        }
    }
}
