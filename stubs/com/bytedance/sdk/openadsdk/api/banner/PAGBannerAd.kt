// Stand-in for Pangle's banner ad.
package com.bytedance.sdk.openadsdk.api.banner

interface PAGBannerAd
