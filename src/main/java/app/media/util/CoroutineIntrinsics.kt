package app.media.util

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineIntrinsics {
    /** Whether callers that check it log at all. */
    @JvmField
    var enabled = true

    /**
     * Logs [format] filled with [args] under [tag] (a logger's tag; "LogHelper" when it has none), as an error
     * when [isError]. The one log helper: `logutil.LogHelper` is this.
     */
    @JvmStatic
    fun log(tag: String?, isError: Boolean, format: String, vararg args: Any?) {
        val message = if (args.isEmpty()) format else String.format(format, *args)
        if (isError) Log.e(tag ?: "LogHelper", message) else Log.d(tag ?: "LogHelper", message)
    }

    /** Logs under [source]'s tag (its text). */
    @JvmStatic
    fun log(source: Any?, isError: Boolean, format: String, vararg args: Any?) {
        log(source.toString(), isError, format, *args)
    }

    /** Creates [block] as a coroutine on [receiver] that ends in [completion], without starting it. */
    @JvmStatic
    fun startCollecting(receiver: Any?, completion: Continuation<Any?>, block: Function2<Any?, Any?, Any?>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
    }

    /** The app's default shared preferences. */
    @JvmStatic
    fun getPreferences(context: android.content.Context): android.content.SharedPreferences =
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
}
