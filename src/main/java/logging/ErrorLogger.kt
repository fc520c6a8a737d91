package logging

import android.util.Log

/** Logs errors under a tag. */
class ErrorLogger {
    fun log(tag: String, e: Throwable) {
        Log.e(tag, e.message, e)
    }

    companion object {
        @JvmField
        val instance = ErrorLogger()
    }
}
