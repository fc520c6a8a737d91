package adview

import app.util2.EventData
import billing.actions.BillingAction

/** The ad view a viewability tracker reports to. */
interface AdViewController {
    val logTag: String

    fun onEvent(action: BillingAction, data: EventData?)

    fun setViewable(viewable: Boolean)

    fun onOutOfScreen()
}
