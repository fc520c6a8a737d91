// Stand-in for Yandex's Pangle adapter: a loaded banner handed to it (nothing is done with it here).
package com.yandex.mobile.ads.mediation.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd

class PangleAdapter {
    companion object {
        @JvmStatic
        fun onBannerLoaded(ad: PAGBannerAd, adapter: PangleAdapter) {}
    }
}
