/*
 * Relays Moloco rewarded-ad load results to the mediation rewarded video listener. Unlike the
 * banner load path, it passes no view on success, so the loaded MolocoAd is not used.
 */
package com.ironsource.adapters.moloco.rewarded

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoRewardedLoadListener(
    private val listener: RewardedVideoAdListener
) : AdLoad.Listener {

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        IronLog.ADAPTER_CALLBACK.verbose(
            "Failed to load, errorCode = ${molocoAdError.errorType.errorCode}, errorMessage = ${molocoAdError.description}"
        )
        // For example, an error of type AD_LOAD_FAILED is reported as ADAPTER_ERROR_TYPE_NO_FILL,
        // and any other type as ADAPTER_ERROR_TYPE_INTERNAL.
        val adapterErrorType =
            if (molocoAdError.errorType == MolocoAdError.ErrorType.AD_LOAD_FAILED) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL

        // The Moloco error code and description become the mediation error code and message
        // unchanged.
        listener.onAdLoadFailed(adapterErrorType, molocoAdError.errorType.errorCode, molocoAdError.description)
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdLoadSuccess()
    }
}
