package app.media.util

import android.util.Log

object CoroutineIntrinsics {
    /** Logs [format] filled with [args] under [tag], as an error when [isError]. */
    @JvmStatic
    fun log(tag: String, isError: Boolean, format: String, vararg args: Any?) {
        val message = if (args.isEmpty()) format else String.format(format, *args)
        if (isError) Log.e(tag, message) else Log.d(tag, message)
    }

    /** Logs under [source]'s tag (its text). */
    @JvmStatic
    fun log(source: Any?, isError: Boolean, format: String, vararg args: Any?) {
        log(source.toString(), isError, format, *args)
    }
}
