package app.placeholder

import android.content.Context
import android.widget.FrameLayout

/** The view that holds an ad's place in its layout. */
class PlaceholderView(context: Context) : FrameLayout(context)
