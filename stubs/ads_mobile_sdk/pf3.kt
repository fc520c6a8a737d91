// Stand-in for a Google Mobile Ads SDK video ad holder (obfuscated ads_mobile_sdk.pf3): its ad (a), that ad's video controller (m) and the controller's lifecycle callbacks.
package ads_mobile_sdk

open class pf3(val a: Ad) {
    open class Ad(var m: VideoController?)

    open class VideoController {
        open fun getVideoLifecycleCallbacks(): VideoLifecycleCallbacks? = null
    }

    open class VideoLifecycleCallbacks {
        open fun onVideoPlay() {}
        open fun onVideoPause() {}
        open fun onVideoEnd() {}
    }
}
