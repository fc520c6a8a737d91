package errors

import android.util.Log

/** Logs an error that is handled where it happens. */
object ErrorLog {
    @JvmStatic
    fun log(error: Throwable) {
        Log.w("ErrorLog", error)
    }
}
