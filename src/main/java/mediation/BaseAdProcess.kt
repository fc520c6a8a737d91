package mediation

import io.bidmachine.ContextProvider
import io.bidmachine.NetworkAdUnit

/** One ad's process: it loads the ad for a network ad unit, then releases or closes it. */
abstract class BaseAdProcess {
    open fun getData(): Map<*, *>? = null

    abstract fun process(context: ContextProvider, callback: ClickCallback, message: AdRequestParams, unitId: AdExtras, groupId: NetworkAdUnit)

    open fun release() {}

    open fun close() {}
}

/** What the process reports a load to. */
interface AdTarget

/** What the process reports clicks to. */
interface ClickCallback

/** The request an ad is processed for. */
class AdRequestParams

/** The string extras of a bid (ad unit id, score, price). */
class AdExtras(private val values: Map<String, String?>) {
    fun get(key: String): String? = values[key]
}
