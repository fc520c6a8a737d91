/*
 * Declares what the visibility tracker reports: an event, an event with its viewability info, and
 * changes in visibility.
 */
package visibility

import billing.actions.BillingAction
import core.ViewabilityInfo

/** Hears the visibility tracker. */
interface VisibilityListener {
    fun onVisibilityEvent(event: BillingAction?)
    fun onVisibilityEventWithError(event: BillingAction?, info: ViewabilityInfo?)
    fun onVisibilityChanged(visible: Boolean)
}
