// Stand-in for the Google Mobile Ads SDK's RTB signal callbacks (com.google.android.gms.ads.mediation.rtb).
package com.google.android.gms.ads.mediation.rtb

import com.google.android.gms.ads.AdError

interface SignalCallbacks {
    fun onSuccess(signals: String)

    fun onFailure(adError: AdError)

    fun onFailure(failure: String)
}
