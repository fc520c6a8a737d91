// Stand-in for AppLovin MAX's native ad and its view's click handler (shrunk static MaxNativeAdView.b; does nothing).
package com.applovin.mediation.nativeAds

import android.view.View

open class MaxNativeAd

class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View) {}
    }
}
