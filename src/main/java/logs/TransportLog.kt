/*
 * Formats debug messages with context under a TRuntime.-prefixed tag, only when that tag is
 * loggable at DEBUG.
 */
package logs

import android.util.Log

object TransportLog {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun debug(context: Any?, tag: String, message: String) {
        val fullTag = getTag(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(message, context))
    }
}
