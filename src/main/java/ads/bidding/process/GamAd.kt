package ads.bidding.process

import callbacks.ProcessCallbackAdapter
import gam.LoadFailureCallback
import handlers.AdError2
import io.bidmachine.ExpirationHandler
import io.bidmachine.NetworkAdUnit
import mediation.AdTarget
import java.lang.ref.WeakReference

/** A GAM ad's life. */
enum class AdState { Idle, Loaded, Shown, Closed }

/** Hands a GAM ad's load failure to the process's target. */
class GamAdCallback(private val target: AdTarget) : LoadFailureCallback {
    override fun onAdLoadFailed(ad: Any?, error: AdError2) = (target as ProcessCallbackAdapter).notifyLoadFailed(error)
}

/** An event about a network ad unit (kind 3: no reserved GAM ad, 5: no reserved in-house ad). */
data class UnitAction(val unit: NetworkAdUnit, val kind: Int)

/** A reserved GAM ad: its state and the view it makes. */
open class VpnConnectionController : ExpirationHandler.Listener {
    @JvmField
    var callbackRef: WeakReference<GamAdCallback>? = null

    var state: AdState? = AdState.Loaded

    /** Whether the ad was shown, as reported at release. */
    var reportedShown: Boolean? = null
        private set

    open fun createView(): Any? = null

    fun notifyShown(shown: Boolean) {
        reportedShown = shown
    }

    fun dismiss() {
        state = AdState.Closed
    }
}
