// Stand-in for a Google Mobile Ads SDK video ad holder (obfuscated ads_mobile_sdk.pf3): its ad (a) and that ad's video controller (m).
package ads_mobile_sdk

open class pf3(val a: Ad) {
    open class Ad(var m: VideoController?)

    open class VideoController {
        open fun getVideoLifecycleCallbacks(): Any? = null
    }
}
