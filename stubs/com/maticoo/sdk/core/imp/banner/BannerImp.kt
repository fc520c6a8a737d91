// Stand-in for the Maticoo SDK's banner implementation and its click handler (shrunk static d; does nothing).
package com.maticoo.sdk.core.imp.banner

import android.view.View

class BannerImp {
    companion object {
        @JvmStatic
        fun d(banner: BannerImp, view: View) {}
    }
}
