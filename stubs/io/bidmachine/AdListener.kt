// Stand-in for BidMachine's ad listener (io.bidmachine.AdListener); errors are handlers.AdError2 here.
package io.bidmachine

import handlers.AdError2

interface AdListener {
    fun onAdLoaded(ad: IAd)
    fun onAdLoadFailed(ad: IAd, error: AdError2)
    fun onAdImpression(ad: IAd)
    fun onAdClicked(ad: IAd)
    fun onAdExpired(ad: IAd)
    fun onAdShowFailed(ad: IAd, error: AdError2)
}
