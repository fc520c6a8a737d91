// Stand-in for ironSource's AdMob adapter banner listener (handed to a banner load; no member called).
package com.ironsource.adapters.admob.banner

open class AdMobBannerAdListener
