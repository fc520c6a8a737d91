package analytics

import android.os.Bundle

/** Receives analytics events by name. */
interface AnalyticsEventReceiver {
    fun onEvent(name: String?, bundle: Bundle?)
}
