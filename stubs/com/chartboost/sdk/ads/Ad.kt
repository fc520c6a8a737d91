// Stand-in for the ad SDK class com.chartboost.sdk.ads.Ad: it only lets the mediation code run.
package com.chartboost.sdk.ads

open class Ad
