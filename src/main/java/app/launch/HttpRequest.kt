package app.launch

import android.text.TextUtils
import app.ads.HttpFetchTask
import app.icons.DispatcherProvider as Scheduler
import app.util.MultiTypeHolder
import app.util2.Codec
import callbacks.RequestCallback
import ads.ui.AdViewCoroutine as r_2
import app.net.ResponseParser
import kotlinx.coroutines.CoroutineScope
import netutil.Connections
import results.RequestResult
import tasks.TaskHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import executors.SerialExecutor
import wm.e0_2

/**
 * HTTP request : url, method, headers, params and result holder
 *
 * @constructor Create a http request
 *
 * @param url the url to request
 * @param requestMethod the HTTP method used for each connection
 * @param requestHeaders request headers set on each connection
 * @param params the params of the request
 * @param client the http client
 * @param callbacks holder of the scope, scheduler and fallback result used to deliver the result
 */
class HttpRequest(
    @JvmField val url: String,
    @JvmField val requestMethod: RequestMethod,
    @JvmField val requestHeaders: HashMap<*, *>,
    @JvmField val params: HashMap<*, *>,
    @JvmField val client: ResponseParser?,
    @JvmField val callbacks: MultiTypeHolder?
) {
    @JvmField
    var callback: RequestCallback? = null
    @JvmField
    var handler: HttpFetchTask? = null
    /** The executor the request is queued on, and its queued task. */
    @JvmField
    var executor: Executor? = null
    @JvmField
    var pendingTask: Runnable? = null

    /**
     * Open http connection, following redirects to valid locations
     *
     * @param url the url to request
     * @param redirects the redirects followed so far
     * @return connection
     */
    @JvmOverloads
    @Throws(IOException::class)
    fun openConnection(url: String?, redirects: Int = 0): HttpURLConnection {
        val target = URL(url)
        var connection: HttpURLConnection? = null
        try {
            connection = target.openConnection() as HttpURLConnection
            // Redirects are handled here instead of by the connection, so each Location is checked
            // with Codec.isValidUrl before anything connects to it.
            connection.instanceFollowRedirects = false
            connection.useCaches = false
            connection.requestMethod = requestMethod.verb()
            for (entry in requestHeaders.entries) {
                connection.setRequestProperty(entry.key as String?, entry.value as String?)
            }
            // getResponseCode sends the request, so the method and headers must be set before this
            // line.
            val responseCode = connection.getResponseCode()
            // Only these redirect codes are followed. An empty, missing or invalid Location
            // returns the redirect response itself, as does a redirect past the MAX_REDIRECTS-th.
            if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 305 || responseCode == 307 || responseCode == 308) {
                val location = connection.getHeaderField("Location")
                if (!TextUtils.isEmpty(location)) {
                    if (Codec.isValidUrl(location) && redirects < MAX_REDIRECTS) {
                        // The redirect response is closed before the next hop, so only the final
                        // connection is left open for the caller to disconnect.
                        Connections.disconnect(connection)
                        return openConnection(location, redirects + 1)
                    }
                }
            }
            return connection
        } catch (th: Throwable) {
            Connections.disconnect(connection)
            throw th
        }
    }

    /**
     * Deliver the result on the callbacks' scope; without a result the fallback result is delivered
     *
     * @param result the result of the request, or null
     */
    fun dispatchResult(result: Any?) {
        // Without a callbacks holder, nothing is delivered.
        val holder: MultiTypeHolder = callbacks ?: return
        val scheduler = holder.third as Scheduler
        val scope = holder.second as CoroutineScope?
        if (result != null) {
            e0_2.A(scope, scheduler.dispatcher(), null, r_2(holder, result, null, 23, false), 2)
            return
        }
        // A null result delivers the holder's fourth value instead, which may itself be null.
        val fallback = holder.fourth as RequestResult?
        e0_2.A(scope, scheduler.dispatcher(), null, r_2(holder, fallback, null, 22), 2)
    }

    companion object {
        @JvmField
        val helper = TaskHelper()

        const val MAX_REDIRECTS = 20

        /** Runs requests one at a time on a background thread. */
        @JvmField
        val DEFAULT_EXECUTOR = SerialExecutor(Executors.newCachedThreadPool())
    }
}
