package view

import android.content.Context
import android.widget.FrameLayout

/** The view an ad renders into; it reports to its [listener]. */
class AdView(context: Context) : FrameLayout(context) {
    var listener: AdViewListener? = null
}
