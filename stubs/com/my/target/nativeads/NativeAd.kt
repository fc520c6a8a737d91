// Stand-in for the ad SDK class com.my.target.nativeads.NativeAd: it only lets the mediation code run.
package com.my.target.nativeads

open class NativeAd
