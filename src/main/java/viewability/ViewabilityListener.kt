/*
 * Declares callbacks for viewability changes and events, for the moment an ad is shown, and for
 * visibility flips.
 */
package viewability

import app.util2.EventData
import billing.actions.BillingAction

interface ViewabilityListener {
    fun onViewabilityChanged(params: BillingAction, state: EventData)

    fun onViewabilityEvent(params: BillingAction)

    fun onViewabilityShown()

    fun onVisibilityChanged(visible: Boolean)
}
