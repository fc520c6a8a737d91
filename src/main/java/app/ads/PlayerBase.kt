package app.ads

import app.elements.AdElement
import app.logging.AppLogger
import app.model.ElementError
import callbacks.AdCallback

/**
 * The load callbacks of a phase's elements; subclasses act on them, this base logs them under the
 * phase's [controller]. As an ad player it reports to BidMachine's [processCallback].
 */
open class PlayerBase private constructor(
    @JvmField val controller: ProbeTask?,
    @JvmField var processCallback: Any?,
) : AdCallback {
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

    open fun notifyLoadFailed(error: Any?) {}

    open fun onRenderFailed() {}

    open fun notifyProcessExpired() {}
}
