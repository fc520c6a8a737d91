// Stand-in for the Yandex mediation SDK's native adapter listener.
package com.monetization.ads.mediation.nativeads

import com.monetization.ads.mediation.base.MediatedAdRequestError

interface MediatedNativeAdapterListener {
    fun onAdFailedToLoad(error: MediatedAdRequestError)
    fun onContentAdLoaded(ad: MediatedNativeAd)
    fun onAdImpression()
    fun onAdClicked()
}
