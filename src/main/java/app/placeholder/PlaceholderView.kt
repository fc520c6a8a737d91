package app.placeholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.PhaseTransitions
import app.core.AppHolder
import app.model.AdRequest
import view.AdViewListener

/** The view that holds an ad's place in its layout, with the ad views it shows. */
class PlaceholderView(context: Context) : FrameLayout(context) {
    /** A placeholder for [request] in the app's context, logging under [logTag]. */
    constructor(logTag: String, request: AdRequest, transitions: PhaseTransitions) : this(AppHolder.application!!) {
        this.logTag = logTag
    }

    @JvmField var logTag = "PlaceholderView"
    @JvmField val task = PlaceholderTask()
    @JvmField var listener: AdViewListener? = null
    @JvmField var primaryView: View? = null
    @JvmField var secondaryView: View? = null

    fun setListener(listener: AdViewListener?) {
        this.listener = listener
    }

    /** Drops the ad views it holds. */
    fun close() {
        removeAllViews()
        primaryView = null
        secondaryView = null
    }
}
