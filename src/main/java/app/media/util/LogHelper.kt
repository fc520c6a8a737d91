package app.media.util

import android.util.Log

/** Writes a log line under a session's tag, as an error or as debug. */
object LogHelper {
    @JvmStatic
    fun write(tag: String?, error: Boolean, message: String) {
        if (error) Log.e(tag ?: "LogHelper", message) else Log.d(tag ?: "LogHelper", message)
    }
}
