// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd: it only lets the mediation code run.
package com.bytedance.sdk.openadsdk.api.nativeAd

open class PAGNativeAd
