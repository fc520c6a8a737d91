// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd: it only lets the mediation code run.
package com.bytedance.sdk.openadsdk.api.interstitial

open class PAGInterstitialAd
