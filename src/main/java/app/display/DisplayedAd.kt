package app.display

import app.adstate.AdLoadState
import app.model.ElementError

/** An ad the app shows: its load state, log tag and the listener its load outcome goes to. */
class DisplayedAd(@JvmField val logger: String) {
    @JvmField val loadState = AdLoadState()
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onAdLoaded(ad: DisplayedAd)

        fun onAdFailToLoad(ad: DisplayedAd, error: ElementError)
    }
}
