// Stand-in for the Google Mobile Ads SDK's native mediation types (com.google.android.gms.ads.mediation).
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

/**
 * Declares no methods, unlike the SDK's interface, which extends MediationAdapter and adds
 * requestNativeAd.
 */
interface MediationNativeAdapter

open class UnifiedNativeAdMapper

interface MediationNativeListener {
    fun onAdClicked(mediationNativeAdapter: MediationNativeAdapter)
    fun onAdClosed(mediationNativeAdapter: MediationNativeAdapter)
    fun onAdFailedToLoad(mediationNativeAdapter: MediationNativeAdapter, adError: AdError)
    fun onAdFailedToLoad(mediationNativeAdapter: MediationNativeAdapter, errorCode: Int)
    fun onAdImpression(mediationNativeAdapter: MediationNativeAdapter)
    fun onAdLeftApplication(mediationNativeAdapter: MediationNativeAdapter)
    fun onAdLoaded(mediationNativeAdapter: MediationNativeAdapter, unifiedNativeAdMapper: UnifiedNativeAdMapper)
    fun onAdOpened(mediationNativeAdapter: MediationNativeAdapter)
    fun onVideoEnd(mediationNativeAdapter: MediationNativeAdapter)
}
