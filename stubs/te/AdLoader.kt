// Stand-in for BidMachine's waterfall ad loader (te, shrunk package): its stored-ad state, the ad factory,
// and the results, events and callbacks a waterfall step reports (recorded).
package te

import android.content.Context
import android.os.Handler
import handlers.AdError2
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall

open class AdLoader(
    val context: Context,
    val handler: Handler,
    val state: WaterfallState,
    val adFactory: AdFactory,
    val adsFormat: Any?,
    val targetCount: Int,
    val gamWaterfallId: String?,
    val pendingAdUnits: List<Waterfall.Configuration.AdUnit>,
) {
    val adRequest: Any? = null
    val auctionParams: Any? = null
    var finished = false

    fun reportResult(adUnit: Waterfall.Configuration.AdUnit, status: Waterfall.Result.AdUnit.Status, error: AdError2?) {}

    fun finishWaterfall() {
        finished = true
    }

    fun onAdUnitDone(ad: InternalAd?) {}

    fun trackEvent(type: TrackEventType, adUnit: Any?, ad: InternalAd?, error: AdError2?) {}
}

class WaterfallState(val entries: List<WaterfallEntry>, private val stored: Map<Any?, Int>) {
    val lock = Any()
    val consumed = HashSet<WaterfallEntry>()

    fun isConsumed(entry: WaterfallEntry) = entry in consumed

    fun countFor(format: Any?) = stored[format] ?: 0
}

class WaterfallEntry(val format: Any?, val adUnit: Waterfall.Configuration.AdUnit)

fun interface AdFactory {
    fun create(request: Any?, auctionParams: Any?, format: Any?, adUnit: Waterfall.Configuration.AdUnit, callback: Any): InternalAd?
}

class InternalAd(val handler: Handler, val adUnit: Waterfall.Configuration.AdUnit) {
    val customParams = HashMap<String, String?>()
    fun load(context: android.content.Context, listener: Any?) {}
}

class LoaderCallback(val loader: AdLoader, val kind: Int) : Runnable {
    override fun run() {}
}

class WaterfallCallback(val ad: InternalAd, val kind: Int) : Runnable {
    override fun run() {}
}

class WaterfallListener(val loader: AdLoader)
