// Stand-in for the ad SDK class com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter: it only lets the mediation code run.
package com.monetization.ads.mediation.interstitial

class MediatedInterstitialAdapter {
    interface MediatedInterstitialAdapterListener
}
