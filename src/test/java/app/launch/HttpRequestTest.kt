/*
 * Runs HttpRequest against a JDK HttpServer on loopback. fetch wraps a GET in HttpFetchTask with a
 * MultiTypeHolder whose scope and dispatcher are Unconfined, then returns the first line the
 * callback delivered. The second test calls openConnection directly to check that redirects are
 * followed and that a redirect loop stops.
 */
package app.launch

import app.ads.HttpFetchTask
import app.icons.DispatcherProvider
import app.net.ResponseParser
import app.util.MultiTypeHolder
import callbacks.RequestCallback
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.RequestResult

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    /** A server on loopback: /ok answers 200 "x", /empty 204, /r redirects to /ok, /loop to itself, anything else 404. */
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            when (exchange.requestURI.path) {
                "/ok" -> exchange.sendResponseHeaders(200, 1).also { exchange.responseBody.write('x'.code) }
                "/empty" -> exchange.sendResponseHeaders(204, -1)
                "/r" -> exchange.responseHeaders.add("Location", base + "/ok").also { exchange.sendResponseHeaders(302, -1) }
                "/loop" -> exchange.responseHeaders.add("Location", base + "/loop").also { exchange.sendResponseHeaders(302, -1) }
                else -> exchange.sendResponseHeaders(404, -1)
            }
            // Each exchange is closed so the client sees the end of the response.
            exchange.close()
        }
        start()
    }
    /**
     * base is declared after server, but the handler reads it only while serving a request, and by
     * then it is initialised.
     */
    private val base: String = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private val delivered = ArrayList<String>()
    private val fallback = object : RequestResult {
        // This toString is what shows up in the error line when the body is empty.
        override fun toString() = "fallback"
    }

    private fun fetch(path: String): String {
        val callback = object : RequestCallback {
            override fun onResult(result: Any?) { delivered += "result $result" }
            override fun onError(error: Any?) { delivered += "error $error" }
        }
        val holder = MultiTypeHolder(
            callback, CoroutineScope(Dispatchers.Unconfined), DispatcherProvider { Dispatchers.Unconfined }, fallback, 0,
        )
        // The parser reads the whole response body as text.
        val parser = ResponseParser { it.inputStream.bufferedReader().readText() }
        HttpFetchTask(HttpRequest(base + path, RequestMethod.GET, HashMap<String, String>(), HashMap<String, String>(), parser, holder)).execute()
        // removeAt(0) takes exactly one delivered entry per fetch, so entries from one call never
        // leak into the next.
        return delivered.removeAt(0)
    }

    @Test
    fun fetchTaskDeliversParsedBodyFallbackOrServerError() {
        assertEquals("result x", fetch("/ok"))
        // A 204 with no body goes to onError with the fallback result.
        assertEquals("error fallback", fetch("/empty"))
        assertEquals("error Server response code - 404 Not Found", fetch("/missing"))
    }

    @Test
    fun openConnectionFollowsRedirectsUpToTheLimit() {
        val request = HttpRequest(base + "/r", RequestMethod.GET, HashMap<String, String>(), HashMap<String, String>(), null, null)
        val connection = request.openConnection(base + "/r")
        // /r redirects to /ok, and the returned connection's URL is the final one, not the one
        // requested.
        assertEquals(200 to "/ok", connection.responseCode to connection.url.path)
        connection.disconnect()
        // A redirect loop ends at the limit with the redirect response itself.
        assertEquals(302, request.openConnection(base + "/loop").responseCode)
    }
}
