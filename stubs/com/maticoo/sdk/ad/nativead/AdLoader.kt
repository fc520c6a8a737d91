// Stand-in for the Maticoo SDK's native-ad loader: no network here; each loadAd() is kept in `requests`
// so the host can answer through the options' listener.
package com.maticoo.sdk.ad.nativead

import android.content.Context
import com.maticoo.sdk.ad.video.VideoOptions

class AdLoader private constructor(
    val context: Context,
    val adUnitId: String,
    val videoOptions: VideoOptions?,
    val nativeAdOptions: NativeAdOptions?,
) {
    fun loadAd() {
        requests.add(this)
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var videoOptions: VideoOptions? = null
        private var nativeAdOptions: NativeAdOptions? = null
        fun setVideoOptions(options: VideoOptions?): Builder = apply { videoOptions = options }
        fun setNativeAdOptions(options: NativeAdOptions?): Builder = apply { nativeAdOptions = options }
        fun build() = AdLoader(context, adUnitId, videoOptions, nativeAdOptions)
    }

    companion object {
        @JvmField val requests = ArrayList<AdLoader>()
    }
}
