/*
 * Collects native ad request options on top of the shared AdRequestBase fields. build() turns them
 * into a NativeAdRequest, copying the inherited targeting data and the native-specific settings in
 * positional order.
 */
package ads.nativead

import android.os.Bundle
import app.coroutine.tasks.AdChoicesPlacement
import app.coroutine.tasks.AdRequestBase
import app.coroutine.tasks.AdRequestHolder
import app.coroutine.tasks.PublisherParams
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class NativeAdRequestBuilder(adUnitId: String, nativeAdTypes: MutableList<Any?>) : AdRequestBase(adUnitId) {
    @JvmField val nativeAdTypes: MutableList<Any?> = nativeAdTypes
    @JvmField var returnUrlsForImages = false
    @JvmField var videoOptions: PublisherParams? = null
    @JvmField var multipleImages = false
    @JvmField var assets: List<Any?> = emptyList()
    @JvmField var mediaAspectRatio = MediaAspectRatio.UNKNOWN
    @JvmField var adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT
    @JvmField val clickTrackingUrls: List<Any?> = emptyList()

    override fun self(): AdRequestHolder = this

    fun build(): NativeAdRequest {
        // A null ad unit ID fails here with IllegalArgumentException before any other field is
        // read.
        val adUnitId = this.adUnitId as String? ?: throw IllegalArgumentException("Ad unit ID cannot be null.")
        return NativeAdRequest(
            adUnitId,
            this.keywords as LinkedHashSet<*>?,
            this.contentUrl as String?,
            this.customTargeting as LinkedHashMap<*, *>?,
            this.extrasBundle as Bundle?,
            this.networkExtras as HashSet<*>?,
            this.networkExtrasBundle as HashSet<*>?,
            this.customEventExtrasBundle as LinkedHashMap<*, *>?,
            this.neighbors as String?,
            this.customData as String?,
            this.nativeAdTypes.toList(),
            this.assets,
            this.returnUrlsForImages,
            this.mediaAspectRatio,
            this.adChoicesPlacement,
            this.videoOptions,
            null,
            false,
            this.multipleImages,
            null,
            this.clickTrackingUrls,
            false,
            false
        )
    }
}
