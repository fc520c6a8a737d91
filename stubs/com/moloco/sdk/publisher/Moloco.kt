// Stand-ins for the Moloco SDK's publisher types (com.moloco.sdk.publisher): an ad, its errors, the banner
// view, and the load and show listeners the network calls.
package com.moloco.sdk.publisher

import android.content.Context
import android.widget.FrameLayout

class MolocoAd(networkName: String?)

class MolocoAdError(networkName: String?, val adUnitId: String?, val errorType: ErrorType, val description: String) {
    enum class ErrorType(val errorCode: Int) {
        AD_LOAD_FAILED(2000), AD_LOAD_TIMEOUT_ERROR(2001), AD_SHOW_ERROR(3000)
    }
}

open class Banner(context: Context) : FrameLayout(context)

interface AdLoad {
    interface Listener {
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
        fun onAdLoadSuccess(molocoAd: MolocoAd)
    }
}

interface BannerAdShowListener {
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdShowSuccess(molocoAd: MolocoAd)
}
