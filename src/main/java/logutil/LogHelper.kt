package logutil

import android.util.Log

/** Logs a formatted message under a logger's tag, as an error or as debug. */
object LogHelper {
    @JvmStatic
    fun log(logger: String?, error: Boolean, format: String, vararg args: Any?) {
        val message = String.format(format, *args)
        if (error) Log.e(logger ?: "LogHelper", message) else Log.d(logger ?: "LogHelper", message)
    }
}
