package platform

import core.LoadError
import executors.SerialExecutor
import handlers.ResponseHandlers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import requests.LoadRequestCallback

/**
 * One HTTP request: [execute] sends it, turns a 200 body into a result through [handlers] and gives
 * the result (or a [LoadError]) to [callback]. [executor] and [pendingTask] are where it is queued.
 */
class HttpRequest(
    val url: String,
    val method: HttpMethod,
    val headers: Map<String, String>,
    val params: Map<String, String>,
    val handlers: ResponseHandlers,
    val callback: LoadRequestCallback?
) {
    var executor: Executor? = null
    var pendingTask: Runnable? = null

    fun execute() {
        pendingTask = null
        val result: Any? = try {
            val query = params.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
            val target = if (query.isEmpty()) url else "$url${if ('?' in url) '&' else '?'}$query"
            val conn = URL(target).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = method.verb
                for ((key, value) in headers) conn.setRequestProperty(key, value)
                val code = conn.responseCode
                if (code == HttpURLConnection.HTTP_OK) handlers.handle(conn.inputStream.use { it.readBytes() })
                else LoadError("Server response code - $code ${conn.responseMessage}")
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            LoadError(e.message ?: "Unknown error")
        }
        callback?.deliver(result)
    }

    companion object {
        /** Runs requests one at a time on a background thread. */
        @JvmField
        val DEFAULT_EXECUTOR = SerialExecutor(Executors.newCachedThreadPool())
    }
}
