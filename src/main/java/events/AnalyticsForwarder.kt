package events

import android.os.Bundle

/** Hands an event to the analytics library. */
fun interface AnalyticsForwarder {
    fun logEvent(eventData: Bundle)
}
