/*
 * Relays the outcome of a Moloco banner load to the mediation BannerAdListener. On success it
 * hands over the Banner view and layout params fixed at construction; on failure it logs the error
 * and reports it with a mediation error type.
 */
package com.ironsource.adapters.moloco.banner

import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoBannerLoadListener(
    private val listener: BannerAdListener,
    private val layoutParams: FrameLayout.LayoutParams,
    private val bannerAdView: Banner
) : AdLoad.Listener {
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        IronLog.ADAPTER_CALLBACK.verbose(
            "Failed to load, errorCode = ${molocoAdError.errorType.errorCode}, errorMessage = ${molocoAdError.description}"
        )
        // AD_LOAD_FAILED is reported as no fill, and every other Moloco error type as internal,
        // while the Moloco code and description pass through unchanged.
        val adapterErrorType =
            if (molocoAdError.errorType == MolocoAdError.ErrorType.AD_LOAD_FAILED) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL

        listener.onAdLoadFailed(adapterErrorType, molocoAdError.errorType.errorCode, molocoAdError.description)
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The view reported is the one given at construction; the loaded molocoAd is not read.
        listener.onAdLoadSuccess(bannerAdView, layoutParams)
    }
}
