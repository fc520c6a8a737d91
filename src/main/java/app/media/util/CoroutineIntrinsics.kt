package app.media.util

import android.util.Log

object CoroutineIntrinsics {
    /** Whether callers that check it log at all. */
    @JvmField
    var enabled = true

    /** Logs [format] filled with [args] under [tag], as an error when [isError]. */
    @JvmStatic
    fun log(tag: String, isError: Boolean, format: String, vararg args: Any?) {
        val message = if (args.isEmpty()) format else String.format(format, *args)
        if (isError) Log.e(tag, message) else Log.d(tag, message)
    }
}
