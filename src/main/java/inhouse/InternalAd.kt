package inhouse

import common.EventSink
import gam.AdRegistry
import gam.LoadFailureCallback
import handlers.AdError2
import io.bidmachine.ExpirationHandler
import java.lang.ref.WeakReference

/** An in-house ad's life and load-failure callback are the GAM ad's. */
typealias InternalAdState = ads.bidding.process.AdState

typealias InternalAdCallback = ads.bidding.process.GamAdCallback

/** Whether the ad's own callbacks replace the network's. */
class InternalAdConfig(@JvmField val overrideCallbacks: Boolean)

/** An in-house ad: its data, config, state and the view it makes. */
open class InternalAdImpl(@JvmField val data: Map<*, *>?, @JvmField val config: InternalAdConfig) : ExpirationHandler.Listener {
    @JvmField
    var callbackRef: WeakReference<InternalAdCallback>? = null

    var state: InternalAdState? = InternalAdState.Loaded

    /** Whether the ad was shown, as reported at release. */
    var reportedShown: Boolean? = null
        private set

    open fun createView(): Any? = null

    fun notifyShown(shown: Boolean) {
        reportedShown = shown
    }

    fun dismiss() {
        state = InternalAdState.Closed
    }
}

/** The in-house ads reserved per network ad unit and where errors go. */
class InternalAdProcess(@JvmField val errorSink: EventSink?) {
    @JvmField
    val registry = AdRegistry()

    companion object {
        @JvmStatic
        fun fail(callback: LoadFailureCallback, ad: Any?, error: AdError2) = callback.onAdLoadFailed(ad, error)
    }
}
