/*
 * Writes transport runtime logs under tags prefixed TRuntime., and each call checks Log.isLoggable
 * first.
 */
package logging

import android.util.Log

/** The transport runtime's log helpers; tags are prefixed "TRuntime.". */
object Logging {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"

    @JvmStatic
    fun debug(arg: Any?, name: String, format: String) {
        val tag = tag(name)
        // String.format fills format with arg, so "got %s" with 3 gives "got 3".
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }

    @JvmStatic
    fun error(name: String, message: String, error: Throwable) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, error)
    }
}
