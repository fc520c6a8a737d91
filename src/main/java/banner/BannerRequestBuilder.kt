/*
 * Collects the targeting fields inherited from AdRequestBase together with one banner size and
 * optional publisher params, and buildRequest copies them into an immutable AdRequest2.
 */
package banner

import app.coroutine.tasks.AdRequestBase
import app.coroutine.tasks.AdRequestHolder
import app.coroutine.tasks.PublisherParams
import util.ListUtils

class BannerRequestBuilder(adUnitId: String, @JvmField val adSize: AdSize) : AdRequestBase(adUnitId) {

    /**
     * Built once from the constructor's adSize, so it always holds exactly that single size.
     */
    @JvmField
    val sizes: List<AdSize> = ListUtils.listOf(adSize)

    @JvmField
    var adManagerParams: PublisherParams? = null

    override fun self(): AdRequestHolder = this

    /**
     * Throws IllegalArgumentException when adUnitId is null, and every built request starts with
     * hasFetchedToken false.
     */
    fun buildRequest() = AdRequest2(
        adUnitId = adUnitId?: throw IllegalArgumentException("Ad unit ID cannot be null."),
        keywords = keywords,
        contentUrl = contentUrl,
        customTargeting = customTargeting,
        extrasBundle = extrasBundle,
        networkExtras = networkExtras,
        networkExtrasBundle = networkExtrasBundle,
        customEventExtrasBundle = customEventExtrasBundle,
        neighbors = neighbors,
        customData = customData,
        adSize = adSize,
        sizes = sizes,
        publisherParams = adManagerParams,
        hasFetchedToken = false
    )

}
