/*
 * Translates BidMachine interstitial callbacks into InterstitialAdListener events, logging each
 * one first. A load reports success, with a creativeId extra when one is present, or failure with
 * a mapped error type. Show failures, impressions (as opened), closes and clicks are forwarded,
 * while expiry is only logged.
 */
package com.ironsource.adapters.bidmachine.interstitial

import com.ironsource.adapters.bidmachine.BidMachineAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.logger.IronLog

import handlers.AdError2 as AdError

import interstitial.InterstitialAd
import interstitial.InterstitialAdCallback

internal class BidMachineInterstitialListener(
    private val listener: InterstitialAdListener,
) : InterstitialAdCallback {

    /**
     * When auctionResult or its creativeId is null, or the id is empty, the no-argument
     * onAdLoadSuccess is called. A non-empty id such as "abc" is sent as the map {creativeId=abc}.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.auctionResult?.creativeId.also {
            IronLog.ADAPTER_CALLBACK.verbose("creativeId = ${it ?: ""}")
        }?.takeIf { it.isNotEmpty() }?.let {
            listener.onAdLoadSuccess(mapOf("creativeId" to it))
        } ?: listener.onAdLoadSuccess()
    }

    override fun onAdLoadFailed(interstitialAd: InterstitialAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to load, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
        listener.onAdLoadFailed(BidMachineAdapter.getLoadErrorType(error), error.errorCode, error.errorMessage)
    }

    override fun onAdShowFailed(interstitialAd: InterstitialAd, error: AdError) {
        IronLog.ADAPTER_CALLBACK.verbose("Failed to show, errorCode = ${error.errorCode}, errorMessage = ${error.errorMessage}")
        // Unlike a load failure, no error type is mapped here; only the code and message are
        // forwarded.
        listener.onAdShowFailed(error.errorCode, error.errorMessage)
    }

    override fun onAdImpression(interstitialAd: InterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdExpired(interstitialAd: InterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * The finished flag is not passed on, so the listener sees the same close event either way.
     */
    override fun onAdClosed(interstitialAd: InterstitialAd, finished: Boolean) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    override fun onAdClicked(interstitialAd: InterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
}
