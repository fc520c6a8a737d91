package app.placeholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The view that holds an ad's place in its layout, with the ad views it shows. */
class PlaceholderView(context: Context) : FrameLayout(context) {
    @JvmField var primaryView: View? = null
    @JvmField var secondaryView: View? = null

    /** Drops the ad views it holds. */
    fun close() {
        removeAllViews()
        primaryView = null
        secondaryView = null
    }
}
