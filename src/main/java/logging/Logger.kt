/*
 * Logs to Android Log under a fixed tag; debug writes only when that tag is loggable at DEBUG, and
 * log puts a bracketed sub-tag before the message.
 */
package logging

import android.util.Log

/** A tagged logger. */
class Logger(private val tag: String) {
    fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun log(subTag: String, message: Any?) {
        Log.i(tag, "[$subTag] $message")
    }

    fun warn(message: String, t: Throwable?) {
        Log.w(tag, message, t)
    }

    companion object {
        @JvmField
        val DEFAULT = Logger("FirebaseCrashlytics")

        @JvmStatic
        fun log(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
