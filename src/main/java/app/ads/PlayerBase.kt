package app.ads

import app.elements.AdElement
import app.logging.AppLogger
import app.model.ElementError
import handlers.AdError2
import io.bidmachine.AdProcessCallback

/**
 * The load callbacks of a phase's elements; subclasses act on them, this base logs them under the
 * phase's [controller]. As an ad player (the target of CallbackRouter kind 24) it reports to BidMachine's
 * [processCallback]; a render failure is reported as a failed show.
 */
open class PlayerBase private constructor(
    @JvmField val controller: ProbeTask?,
    @JvmField var processCallback: Any?,
) : io.bidmachine.i1() {
    constructor(controller: ProbeTask) : this(controller, null)

    constructor(processCallback: Any?) : this(null, processCallback)

    open fun onAdFormLoaded(element: AdElement) {
        AppLogger.log(controller, false, "onAdFormLoaded (%s)", element)
    }

    open fun onAdFormFailToLoad(element: AdElement, error: ElementError) {
        AppLogger.log(controller, true, "onAdFormFailToLoad (%s) - %s", element, error)
    }

    open fun onAdFormExpired(element: AdElement, error: ElementError) {
        AppLogger.log(controller, true, "onAdFormExpired (%s) - %s", element, error)
    }

    open fun onAdFormShown(element: AdElement) {
        AppLogger.log(controller, false, "onAdFormShown (%s)", element)
    }

    open fun notifyLoadFailed(error: Any?) = (processCallback as AdProcessCallback).processLoadFail(error)

    open fun onRenderFailed() = (processCallback as AdProcessCallback).processShowFail(AdError2.InternalUnknownError)

    open fun notifyProcessExpired() = (processCallback as AdProcessCallback).processExpired()
}
