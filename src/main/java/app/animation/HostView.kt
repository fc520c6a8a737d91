package app.animation

import android.content.Context
import android.widget.FrameLayout

/** The view an animation's pending action is posted to. */
open class HostView(context: Context) : FrameLayout(context)
