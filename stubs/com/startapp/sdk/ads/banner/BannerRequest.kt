// Stand-in for the Start.io SDK's BannerRequest and BannerCreator: the shrunk static does nothing.
package com.startapp.sdk.ads.banner

open class BannerCreator

open class BannerRequest {
    interface Callback {
        fun onFinished(creator: BannerCreator?, error: String?)
    }

    companion object {
        @JvmStatic
        fun c(request: BannerRequest?, callback: Callback?, tag: String?, creator: BannerCreator?, error: String?) {}
    }
}
