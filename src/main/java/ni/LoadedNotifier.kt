package ni

import app.display.DisplayedAd

/** Tells the ad's listener it loaded. */
class LoadedNotifier(@JvmField val ad: DisplayedAd, @JvmField val kind: Int) : Runnable {
    override fun run() {
        ad.listener?.onAdLoaded(ad)
    }
}
