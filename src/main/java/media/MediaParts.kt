package media

import android.util.Log

/** Takes parsed results. */
fun interface ResultConsumer {
    fun accept(value: Any?)
}

/** Warnings of the media parsers. */
object MediaLog {
    @JvmStatic
    fun w(tag: String, message: String, e: Throwable?) {
        Log.w(tag, message, e)
    }
}
