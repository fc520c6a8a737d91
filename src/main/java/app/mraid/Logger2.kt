package app.mraid

import android.util.Log

/** Writes log lines of a level under a tag; the message is built only when it is written. */
class Logger2(@JvmField val name: String) {
    fun log(level: Int, tag: String, message: (() -> String)? = null, throwable: Throwable? = null) {
        val text = message?.invoke() ?: ""
        Log.println(level, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }
}
