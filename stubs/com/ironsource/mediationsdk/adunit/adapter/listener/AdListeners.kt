// Stand-ins for ironSource's ad-unit adapter listeners (com.ironsource.mediationsdk.adunit.adapter.listener):
// what an adapter reports to the mediation layer.
package com.ironsource.mediationsdk.adunit.adapter.listener

import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType

interface BannerAdListener {
    fun onAdLoadSuccess(adView: View, layoutParams: FrameLayout.LayoutParams)
    fun onAdLoadSuccess(adView: View, layoutParams: FrameLayout.LayoutParams, extraData: Map<String, Any>)
    fun onAdLoadFailed(type: AdapterErrorType, code: Int, message: String?)
    fun onAdOpened()
    fun onAdClicked()
}

interface InterstitialAdListener {
    fun onAdLoadSuccess()
    fun onAdLoadSuccess(extraData: Map<String, Any>)
    fun onAdLoadFailed(type: AdapterErrorType, code: Int, message: String?)
    fun onAdShowFailed(code: Int, message: String?)
    fun onAdOpened()
    fun onAdClosed()
    fun onAdClicked()
}

interface RewardedVideoAdListener : InterstitialAdListener {
    fun onAdRewarded()
}
