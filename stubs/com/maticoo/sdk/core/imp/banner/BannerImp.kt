// Stand-in for the Maticoo SDK's banner implementation and its click handler (shrunk static d; records clicks).
package com.maticoo.sdk.core.imp.banner

import android.view.View

class BannerImp {
    var clicks = 0

    companion object {
        @JvmStatic
        fun d(banner: BannerImp, view: View) {
            banner.clicks++
        }
    }
}
