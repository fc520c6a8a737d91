package app.logging

import android.util.Log

/** The rendering log; messages are built only when logged. */
object Logger {
    fun error(message: () -> String) {
        Log.e("Rendering", message())
    }

    fun warning(message: () -> String) {
        Log.w("Rendering", message())
    }
}
