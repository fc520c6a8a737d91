// Stand-in for Yandex's Mintegral adapter: showing its ad in an activity (nothing is shown here).
package com.yandex.mobile.ads.mediation.mintegral

import android.app.Activity

class MintegralAdapter {
    companion object {
        @JvmStatic
        fun showAd(adapter: MintegralAdapter, activity: Activity) {}
    }
}
