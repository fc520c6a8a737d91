// Stand-in for the ad SDK class com.vungle.ads.NativeAd: it only lets the mediation code run.
package com.vungle.ads

open class NativeAd
