package mraid

import android.content.Context
import android.widget.FrameLayout

/** The view that shows an MRAID creative. */
class MraidView(context: Context) : FrameLayout(context)
