package logging

import android.util.Log

/** The SDK's debug log. */
object SdkLog {
    @JvmStatic
    fun debug(tag: String, verbose: Boolean, message: String) {
        Log.d(tag, message)
    }
}
