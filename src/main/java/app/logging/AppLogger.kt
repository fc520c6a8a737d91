package app.logging

import android.util.Log

/** The app's log. */
object AppLogger {
    private const val TAG = "Talnetia"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun w(message: String, error: Throwable? = null) {
        Log.w(TAG, message, error)
    }
}
