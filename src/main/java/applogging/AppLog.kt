/*
 * Writes a String.format message to the debug log, tagged AppLog.
 */
package applogging

object AppLog {
    @JvmStatic
    fun log(format: String, args: Array<Any?>) {
        android.util.Log.d("AppLog", String.format(format, *args))
    }
}
