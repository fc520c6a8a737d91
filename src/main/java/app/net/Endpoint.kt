/*
 * Sends an HTTP request on a new thread, using the method and the headers held in attachment. It
 * reads only the response code and logs any failure.
 */
package app.net

import app.logging.AppLogger
import app.platform.HttpMethod
import java.net.HttpURLConnection
import java.net.URL

/** An HTTP request to [url]; [attachment] holds its headers. [send] runs it on a background thread. */
class Endpoint(@JvmField val url: String, @JvmField val method: HttpMethod) {
    @JvmField
    var name: Any? = url

    @JvmField
    var attachment: Any? = HashMap<Any?, Any?>()

    fun send() {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Enum names such as Post become POST, the form HttpURLConnection expects.
                    connection.requestMethod = method.name.uppercase()
                    (attachment as? Map<*, *>)?.forEach { (k, v) -> connection.setRequestProperty(k.toString(), v?.toString()) }
                    // Reading the response code sends the request; the body is never read.
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                AppLogger.log("Request to $url failed: $e")
            }
        }.start()
    }
}
