// Stand-ins for Mintegral's more-offer container and sound button and their click handlers (shrunk statics c and b; record clicks).
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.view.View

class MoreOfferContainerView {
    var clicks = 0

    companion object {
        @JvmStatic
        fun c(target: MoreOfferContainerView, view: View) {
            target.clicks++
        }
    }
}

class SoundImageView {
    var clicks = 0

    companion object {
        @JvmStatic
        fun b(target: SoundImageView, view: View) {
            target.clicks++
        }
    }
}
