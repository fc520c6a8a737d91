package analytics

import android.os.Bundle

/** Logs an analytics event. */
interface AnalyticsEventLogger {
    fun logAnalyticsEvent(eventData: Bundle)
}
