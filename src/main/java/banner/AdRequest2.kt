package banner

import app.coroutine.tasks.PublisherParams

/** A built banner request. */
class AdRequest2(
    val adUnitId: String,
    val keywords: Any?,
    val contentUrl: Any?,
    val customTargeting: Any?,
    val extrasBundle: Any?,
    val networkExtras: Any?,
    val networkExtrasBundle: Any?,
    val customEventExtrasBundle: Any?,
    val neighbors: Any?,
    val customData: Any?,
    val adSize: AdSize,
    val sizes: List<AdSize>,
    val publisherParams: PublisherParams?,
    val hasFetchedToken: Boolean,
)
