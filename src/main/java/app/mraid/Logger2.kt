package app.mraid

import android.util.Log

/** Writes to the Android log under [name]'s log level; a message is made only when it is written. */
class Logger2(val name: String) {
    fun log(level: Int, tag: String, message: (() -> String)? = null, throwable: Throwable? = null) {
        if (!Log.isLoggable(name, level)) return
        val text = message?.invoke() ?: ""
        Log.println(level, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }
}
