package app.html

import android.view.View
import android.view.ViewGroup

/** Tracks an ad view shown inside a container. */
interface ViewTracker {
    fun registerView(adView: View?, container: ViewGroup)
}
