// Stand-in for the Google Mobile Ads SDK's RewardItem (play-services-ads, not on Maven Central).
package com.google.android.gms.ads.rewarded

interface RewardItem
