// Stand-in for Yandex's Mintegral adapter: showing its ad in an activity (recorded).
package com.yandex.mobile.ads.mediation.mintegral

import android.app.Activity

class MintegralAdapter {
    var shownIn: Activity? = null

    companion object {
        @JvmStatic
        fun showAd(adapter: MintegralAdapter, activity: Activity) {
            adapter.shownIn = activity
        }
    }
}
