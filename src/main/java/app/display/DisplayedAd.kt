package app.display

import app.adstate.AdLoadState
import app.model.ElementError

/** An ad the app shows: its load state, log tag and the listener its load outcome and expiry go to. */
class DisplayedAd(@JvmField val logger: String) {
    @JvmField val loadState = AdLoadState()
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onAdLoaded(ad: DisplayedAd)

        fun onAdFailToLoad(ad: DisplayedAd, error: ElementError)

        fun onAdExpired(ad: DisplayedAd) {}
    }
}

/** Tells [ad]'s listener about an event; [kind] 0 is expiry. */
class AdTask(private val ad: DisplayedAd, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ad.listener?.onAdExpired(ad)
        }
    }
}
