package rewarded

import auction.AuctionResult
import handlers.AdError2

/** A BidMachine rewarded ad, with the result of the auction it won once loaded. */
open class RewardedAd {
    var auctionResult: AuctionResult? = null
}

/** Told of a rewarded ad's life, its reward included. */
interface RewardedAdCallback {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdLoadFailed(rewardedAd: RewardedAd, error: AdError2)
    fun onAdShowFailed(rewardedAd: RewardedAd, error: AdError2)
    fun onAdImpression(rewardedAd: RewardedAd)
    fun onAdExpired(rewardedAd: RewardedAd)
    fun onAdRewarded(rewardedAd: RewardedAd)
    fun onAdClosed(rewardedAd: RewardedAd, finished: Boolean)
    fun onAdClicked(rewardedAd: RewardedAd)
}
