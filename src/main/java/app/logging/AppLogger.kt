package app.logging

import android.app.Application
import android.util.Log

/** The app's log. */
object AppLogger {
    private const val TAG = "Talnetia"

    /** The running application, set when it is created. */
    @Volatile
    var application: Application? = null

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Logs [format] filled with [args] under [source]; [error] logs it as a warning. */
    @JvmStatic
    fun log(source: Any?, error: Boolean, format: String, vararg args: Any?) {
        val message = "$source: " + String.format(format, *args)
        if (error) w(message) else log(message)
    }

    /** Logs a debug [message] object under [tag]. */
    fun debug(tag: String, message: Any?) {
        Log.d(TAG, "$tag: $message")
    }

    fun w(message: String, error: Throwable? = null) {
        Log.w(TAG, message, error)
    }

    /** Logs an error its caller does not rethrow. */
    @JvmStatic
    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    /** Logs the user's answer on diagnostics; true once it is logged. */
    fun accept(accepted: Boolean): Boolean {
        log("Diagnostics accepted: $accepted")
        return true
    }
}
