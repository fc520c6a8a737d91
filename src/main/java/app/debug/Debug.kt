/*
 * Wraps android.util.Log; neither logging method checks enabled itself.
 */
package app.debug

import android.util.Log

/** Debug logging, off unless [enabled]. */
object Debug {
    @JvmField
    @Volatile
    var enabled = false

    @JvmStatic
    fun log(tag: String, isError: Boolean, message: String) {
        if (isError) Log.e(tag, message) else Log.d(tag, message)
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e("Debug", e.message, e)
    }

    /**
     * Rounds halves up: 2.5 gives 3, -2.5 gives -2.
     */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
