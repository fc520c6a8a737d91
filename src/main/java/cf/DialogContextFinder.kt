package cf

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/** Finds the context a dialog over a view can be shown in. */
object DialogContextFinder {
    /** The activity behind [context], else the activity behind [view]'s context, else [context]. */
    @JvmStatic
    fun findDialogContext(context: Context, view: View): Context =
        activityOf(context) ?: activityOf(view.context) ?: context

    private fun activityOf(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
