// Stand-in for the ad SDK class com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener: it only lets the mediation code run.
package com.monetization.ads.mediation.rewarded

open class MediatedRewardedAdapterListener
