// Stand-in for Yandex's Pangle adapter: a loaded banner handed to it (recorded).
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd

class PangleAdapter {
    var banner: PAGBannerAd? = null

    companion object {
        @JvmStatic
        fun onBannerLoaded(ad: PAGBannerAd, adapter: PangleAdapter) {
            adapter.banner = ad
        }
    }
}
