package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

object ContextUtils {
    /** The activity behind [context] (or [view]'s), which a dialog needs; else [context] itself. */
    @JvmStatic
    fun findDialogContext(context: Context?, view: View?): Context? {
        var c: Context? = context ?: view?.context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return context
    }
}
