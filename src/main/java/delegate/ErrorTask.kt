package delegate

import app.model.ElementError as AdFailure

/** Tells the listener the load (kind 1) or the show (0) failed. */
class ErrorTask(@JvmField val ad: AdListenerDelegate, @JvmField val failure: AdFailure?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val listener = ad.listener ?: return
        if (kind == 1) listener.onLoadFailed(failure) else listener.onShowFailed(failure)
    }
}
