package mraid

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout

/** The view that shows an MRAID creative. */
class MraidView(context: Context) : FrameLayout(context) {
    /** The activity the view's context wraps, or null when there is none. */
    fun resolveHostContext(): Context? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
