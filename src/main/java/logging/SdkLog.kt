package logging

import android.util.Log

/** The SDK's debug log. */
object SdkLog {
    @JvmField
    val logger = Logger("BidMachine")

    /** Told of every log line; set by the SDK core. */
    @JvmStatic
    var listener: Any? = null

    /** The lowest priority logged (android.util.Log levels). */
    @JvmStatic
    var level = Log.INFO

    @JvmStatic
    fun applyLevel(newLevel: Int) {
        level = newLevel
    }

    @JvmStatic
    fun logError(t: Throwable) {
        Log.e("BidMachine", t.toString(), t)
    }

    @JvmStatic
    fun debug(tag: String, verbose: Boolean, message: String) {
        Log.d(tag, message)
    }
}
