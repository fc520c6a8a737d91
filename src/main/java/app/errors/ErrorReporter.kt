package app.errors

import android.util.Log

/** Reports an error that was caught and not rethrown. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Log.e("ErrorReporter", "caught and not rethrown", error)
    }
}
