package adevents

import ads_mobile_sdk.q63

/** The context an ad event is handled in. */
class AdEventContext

/** Handles one ad event. */
fun interface AdEventHandler {
    fun handle(event: q63, context: AdEventContext)
}
