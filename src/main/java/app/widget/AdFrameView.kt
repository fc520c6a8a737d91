package app.widget

import android.content.Context
import android.widget.FrameLayout

/** The frame an ad is drawn in. */
class AdFrameView(context: Context) : FrameLayout(context)
