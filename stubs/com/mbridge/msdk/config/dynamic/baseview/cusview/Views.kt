// Stand-ins for Mintegral's more-offer container and sound button and their click handlers (shrunk statics c and b; do nothing).
package com.mbridge.msdk.config.dynamic.baseview.cusview

import android.view.View

class MoreOfferContainerView {
    companion object {
        @JvmStatic
        fun c(target: MoreOfferContainerView, view: View) {}
    }
}

class SoundImageView {
    companion object {
        @JvmStatic
        fun b(target: SoundImageView, view: View) {}
    }
}
