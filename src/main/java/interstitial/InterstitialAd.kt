package interstitial

import auction.AuctionResult
import handlers.AdError2

/** A BidMachine interstitial, with the result of the auction it won once loaded. */
open class InterstitialAd {
    var auctionResult: AuctionResult? = null
}

/** Told of an interstitial's life; [onAdClosed] says whether it ran to the end. */
interface InterstitialAdCallback {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdLoadFailed(interstitialAd: InterstitialAd, error: AdError2)
    fun onAdShowFailed(interstitialAd: InterstitialAd, error: AdError2)
    fun onAdImpression(interstitialAd: InterstitialAd)
    fun onAdExpired(interstitialAd: InterstitialAd)
    fun onAdClosed(interstitialAd: InterstitialAd, finished: Boolean)
    fun onAdClicked(interstitialAd: InterstitialAd)
}
