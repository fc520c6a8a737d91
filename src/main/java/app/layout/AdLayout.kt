package app.layout

import android.content.Context
import android.widget.FrameLayout
import app.logging.AppLogger
import app.model.ElementError

/** The view an ad's phases are shown in. */
open class AdLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var logTag: String = "AdLayout"

    /** The last show failure, as told to [onShowFailed]. */
    var showError: ElementError? = null
        private set

    open fun onShowFailed(error: ElementError) {
        showError = error
        AppLogger.log(logTag, true, "onShowFailed - %s", error)
    }
}
