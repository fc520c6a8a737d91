/*
 * Forwards Moloco banner show events to the mediation banner listener: a successful show is
 * reported as opened and a click as clicked. Hidden and show-failure events are only logged, so
 * the mediation listener gets no call for them.
 */
package com.ironsource.adapters.moloco.banner

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.logger.IronLog
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

class MolocoBannerShowListener(
    private val listener: BannerAdListener
) : BannerAdShowListener {

    override fun onAdClicked(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        // The logged code is always the fixed AD_SHOW_ERROR code; only the description comes from
        // the received error.
        IronLog.ADAPTER_CALLBACK.verbose(
            "Failed to show, errorCode = ${MolocoAdError.ErrorType.AD_SHOW_ERROR.errorCode}, " +
                    "errorMessage = ${molocoAdError.description}"
        )
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }
}
