package reporting

import android.util.Log

object ErrorReporter {
    /** Reports an error that is handled where it happened (logged). */
    @JvmStatic
    fun report(error: Throwable) {
        Log.w("ErrorReporter", error)
    }
}
