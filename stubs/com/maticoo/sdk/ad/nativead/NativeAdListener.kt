// Stand-in for the Maticoo SDK's native-ad listener.
package com.maticoo.sdk.ad.nativead

import com.maticoo.sdk.ad.utils.error.Error

abstract class NativeAdListener {
    open fun onAdLoadSuccess(s: String?, ad: NativeAd?) {}
    open fun onAdLoadFailed(s: String?, error: Error?) {}
    open fun onAdDisplayed(s: String?) {}
    open fun onAdDisplayFailed(s: String?, error: Error?) {}
    open fun onAdClicked(s: String?) {}
}
