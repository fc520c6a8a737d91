// Stand-in for ironSource's AdMob adapter rewarded-video load listener (handed to a load; no member called).
package com.ironsource.adapters.admob.rewardedvideo

open class AdMobRewardedVideoAdLoadListener
