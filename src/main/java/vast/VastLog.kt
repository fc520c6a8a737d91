/*
 * Writes the VAST player's errors and formatted debug lines to Android's log, under VastLog when
 * the tag is null.
 */
package vast

import android.util.Log

/** The VAST player's log. */
object VastLog {
    @JvmStatic
    fun error(tag: String?, message: String) {
        Log.e(tag ?: "VastLog", message)
    }

    @JvmStatic
    fun debug(tag: String?, format: String, vararg args: Any?) {
        Log.d(tag ?: "VastLog", String.format(format, *args))
    }
}
