/*
 * Sends debug messages and exceptions to Android's log; only log takes the caller's tag, the other
 * two use DebugLog.
 */
package util

import android.util.Log

/** Debug logging of the ad code. */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("DebugLog", message)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.w("DebugLog", e)
    }
}
