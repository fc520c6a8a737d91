/*
 * Bridges BidMachine banner callbacks to the mediation BannerAdListener, logging each event and
 * forwarding load results, impressions and clicks. Show failures and expirations are only logged.
 * The layout params given at construction are passed along with the banner on every successful
 * load.
 */
package com.ironsource.adapters.bidmachine.banner

import android.widget.FrameLayout

import banner.BannerAd
import banner.BannerAdCallback

import com.ironsource.adapters.bidmachine.BidMachineAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.logger.IronLog

import handlers.AdError2 as AdError

internal class BidMachineBannerListener(
    private val listener: BannerAdListener,
    private val layoutParams: FrameLayout.LayoutParams,
) : BannerAdCallback {

    /**
     * A null or empty creative id falls through to the overload without extras. For example, an id
     * of "" logs "creativeId = " and then calls onAdLoadSuccess(banner, layoutParams).
     */
    override fun onAdLoaded(banner: BannerAd) {
        banner.auctionResult?.creativeId.also {
            IronLog.ADAPTER_CALLBACK.verbose("creativeId = ${it ?: ""}")
        }?.takeIf { it.isNotEmpty() }?.let {
            listener.onAdLoadSuccess(banner, layoutParams, mapOf("creativeId" to it))
        } ?: listener.onAdLoadSuccess(banner, layoutParams)
    }

    override fun onAdLoadFailed(banner: BannerAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to load, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
        // The error category comes from BidMachineAdapter.getLoadErrorType, while the raw code and
        // message pass through unchanged.
        listener.onAdLoadFailed(BidMachineAdapter.getLoadErrorType(error), error.errorCode, error.errorMessage)
    }

    override fun onAdShowFailed(banner: BannerAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to show, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
    }

    /**
     * The listener's opened event is driven by the impression callback.
     */
    override fun onAdImpression(banner: BannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdExpired(banner: BannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdClicked(banner: BannerAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
}
