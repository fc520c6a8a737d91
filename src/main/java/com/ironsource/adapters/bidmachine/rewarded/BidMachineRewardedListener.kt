/*
 * Adapts BidMachine rewarded-ad callbacks to RewardedVideoAdListener, logging each event before
 * forwarding it. Load success carries the creativeId extra when the id is non-empty, and load
 * failures get an error type from BidMachineAdapter.getLoadErrorType. An impression is reported as
 * the ad opening. Unlike the banner and interstitial listeners, expiry is turned into a load
 * failure with a fixed internal error type, code and message.
 */
package com.ironsource.adapters.bidmachine.rewarded

import com.ironsource.adapters.bidmachine.BidMachineAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog

import handlers.AdError2 as AdError

import rewarded.RewardedAd
import rewarded.RewardedAdCallback

internal class BidMachineRewardedListener(
    private val listener: RewardedVideoAdListener,
) : RewardedAdCallback {

    /**
     * A null or empty creativeId leads to the overload without extras.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        rewardedAd.auctionResult?.creativeId.also {
            IronLog.ADAPTER_CALLBACK.verbose("creativeId = ${it ?: ""}")
        }?.takeIf { it.isNotEmpty() }?.let {
            listener.onAdLoadSuccess(mapOf("creativeId" to it))
        } ?: listener.onAdLoadSuccess()
    }

    override fun onAdLoadFailed(rewardedAd: RewardedAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to load, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
        listener.onAdLoadFailed(BidMachineAdapter.getLoadErrorType(error), error.errorCode, error.errorMessage)
    }

    override fun onAdShowFailed(rewardedAd: RewardedAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to show, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
        listener.onAdShowFailed(error.errorCode, error.errorMessage)
    }

    override fun onAdImpression(rewardedAd: RewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdExpired(rewardedAd: RewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()

        // an expired ad is reported as a load failure
        listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1001, "Ad expired")
    }

    override fun onAdRewarded(rewardedAd: RewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The reward is forwarded on its own callback, separate from close, so it does not depend
        // on the finished flag that onAdClosed receives.
        listener.onAdRewarded()
    }

    /**
     * finished is ignored; the listener gets the same close event whether or not the ad played to
     * the end.
     */
    override fun onAdClosed(rewardedAd: RewardedAd, finished: Boolean) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    override fun onAdClicked(rewardedAd: RewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
}
