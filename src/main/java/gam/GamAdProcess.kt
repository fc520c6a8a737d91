package gam

import common.EventSink
import handlers.AdError2
import io.bidmachine.NetworkAdUnit

/** The ads reserved per network ad unit. */
class AdRegistry {
    private val reserved = HashMap<String?, Any>()

    fun reserve(unit: NetworkAdUnit, ad: Any) {
        reserved[unit.id] = ad
    }

    fun find(unit: NetworkAdUnit): Any? = reserved[unit.id]
}

/** Told that an ad failed to load. */
fun interface LoadFailureCallback {
    fun onAdLoadFailed(ad: Any?, error: AdError2)
}

/** The GAM ads reserved for bids: whether a visibility source was set, the registry and where errors go. */
class GamAdProcess(@JvmField val sourceSet: Boolean, @JvmField val errorSink: EventSink?) {
    @JvmField
    val registry = AdRegistry()

    companion object {
        @JvmStatic
        fun fail(callback: LoadFailureCallback, ad: Any?, error: AdError2) = callback.onAdLoadFailed(ad, error)
    }
}
