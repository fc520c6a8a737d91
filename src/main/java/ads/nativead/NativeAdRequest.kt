package ads.nativead

import android.os.Bundle
import app.coroutine.tasks.AdChoicesPlacement
import app.coroutine.tasks.PublisherParams

/** A built native ad request. */
class NativeAdRequest(
    val adUnitId: String,
    val keywords: LinkedHashSet<*>?,
    val contentUrl: String?,
    val customTargeting: LinkedHashMap<*, *>?,
    val extrasBundle: Bundle?,
    val networkExtras: HashSet<*>?,
    val networkExtrasBundle: HashSet<*>?,
    val customEventExtrasBundle: LinkedHashMap<*, *>?,
    val neighbors: String?,
    val customData: String?,
    val nativeAdTypes: List<Any?>,
    val assets: List<Any?>,
    val returnUrlsForImages: Boolean,
    val mediaAspectRatio: MediaAspectRatio,
    val adChoicesPlacement: AdChoicesPlacement,
    val videoOptions: PublisherParams?,
    val customClickGestureOptions: Any?,
    val customMuteThisAd: Boolean,
    val multipleImages: Boolean,
    val customFormatIds: Any?,
    val clickTrackingUrls: List<Any?>,
    val disableImageDownloading: Boolean,
    val manualImpressions: Boolean,
)
