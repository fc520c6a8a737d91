package app.ads

import app.elements.AdElement
import app.logging.AppLogger
import app.model.ElementError

/** The load callbacks of a phase's elements; subclasses act on them, this base logs them. */
abstract class PlayerBase(@JvmField val controller: ProbeTask) {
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
}
