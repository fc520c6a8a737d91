// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.m0_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

interface m0_2 {
    fun a(context: android.content.Context): android.view.View?
}
