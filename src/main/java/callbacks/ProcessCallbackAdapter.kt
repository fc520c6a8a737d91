package callbacks

import common.VisibilitySource
import handlers.AdError2
import io.bidmachine.AdProcessCallback
import io.bidmachine.i1
import mediation.AdTarget
import mediation.ClickCallback

/** Hands an ad process's reports to BidMachine's process callback, and keeps its visibility source. */
open class ProcessCallbackAdapter(private val processCallback: AdProcessCallback) : i1(), AdTarget, ClickCallback {
    var visibilitySource: VisibilitySource? = null
        private set

    fun notifyLoadFailed(error: AdError2) = processCallback.processLoadFail(error)

    fun setVisibilitySource(source: VisibilitySource) {
        visibilitySource = source
    }
}
