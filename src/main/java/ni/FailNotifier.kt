package ni

import app.display.DisplayedAd
import app.model.ElementError

/** Tells the ad's listener its load failed. */
class FailNotifier(@JvmField val ad: DisplayedAd, @JvmField val error: ElementError, @JvmField val kind: Int) : Runnable {
    override fun run() {
        ad.listener?.onAdFailToLoad(ad, error)
    }
}
