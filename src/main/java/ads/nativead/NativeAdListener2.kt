/*
 * Callbacks for native ad loading: a loaded ad and a nullable failure must be handled, while the
 * banner, custom native and completion callbacks default to no-ops.
 */
package ads.nativead

import app.coroutine.tasks.AdRequestError
import banner.BannerAd2

interface NativeAdListener2 {
    fun onNativeAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(loadAdError: AdRequestError?)
    fun onBannerAdLoaded(bannerAd: BannerAd2) {}
    fun onCustomNativeAdLoaded(customNativeAd: CustomNativeAd) {}
    fun onAdLoadingCompleted() {}
}
