// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd: it only lets the mediation code run.
package com.bytedance.sdk.openadsdk.api.reward

open class PAGRewardedAd
