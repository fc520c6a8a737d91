// Stand-in for ironSource's AdMob adapter interstitial load listener (handed to a load; no member called).
package com.ironsource.adapters.admob.interstitial

open class AdMobInterstitialAdLoadListener
