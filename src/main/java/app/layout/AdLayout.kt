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

    @JvmField var state: Any? = null
    @JvmField var shown = false
    @JvmField val visibilityTracker = VisibilityTracker()

    fun refreshLayout() {
        requestLayout()
        invalidate()
    }

    /** True once the layout's ad is prepared. */
    var prepared = false
        private set

    open fun onShowFailed(error: ElementError) {
        showError = error
        AppLogger.log(logTag, true, "onShowFailed - %s", error)
    }

    companion object {
        /** Marks [layout] prepared. */
        @JvmStatic
        fun notifyPrepared(layout: AdLayout) {
            layout.prepared = true
        }
    }
}
