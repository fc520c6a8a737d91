// Stand-in for Yandex's Unity Ads helper and listener: the helper hands the listener to the callback.
package com.yandex.mobile.ads.mediation.unityads

import app.callbacks.ActionCallback

interface UnityAdsListener

object UnityAdsHelper {
    @JvmStatic
    fun invokeCallback(callback: ActionCallback, listener: UnityAdsListener) {
        callback(listener)
    }
}
