/*
 * Tests SwitchDispatcher in two roles: as an HTTP sender built on a TransportBackend, and as a
 * scorer of codecs against a media format. The sender test runs a JDK HttpServer on loopback that
 * records the gunzipped request body and two headers. It answers with gzip JSON, with a redirect,
 * or not at all when the port is closed. The score test checks that an eac3-joc format scores 1
 * only against an adaptive audio/eac3 codec.
 */
package app.dispatch2

import backend.TransportBackend
import codec.CodecInfo
import com.sun.net.httpserver.HttpServer
import io.bidmachine.a1_2
import io.bidmachine.media3.common.b_2
import json.JsonEncoderSettings
import logmodel.LogRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.BackendResponse
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class SwitchDispatcherTest {
    /**
     * The encoder turns a LogRequest into a map whose single key "logRequest" holds its events,
     * which is where the JSON body expected below comes from.
     */
    private val backend = TransportBackend(
        TransportBackend.DataEncoder(
            JsonEncoderSettings(mapOf(LogRequest::class.java to { r -> mapOf("logRequest" to (r as LogRequest).events) }), emptyMap(), null, true),
        ),
        1000,
    )

    /**
     * Builds a fresh a1_2 for each call so that each request can point at its own URL. The string
     * "key" set here is what the header assertion below expects to see in X-Goog-Api-Key.
     */
    private fun request(url: String) = a1_2().apply { c = URL(url); d = LogRequest(listOf("e1", 2)); e_3 = "key" }

    @Test
    fun sendRequestPostsGzipJsonAndReadsTheAnswer() {
        val seen = ArrayList<String>()
        // Port 0 lets the OS pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler appends two entries in a fixed order: first the decompressed body, then
        // User-Agent and X-Goog-Api-Key joined by a space. The assertion on seen depends on that
        // order.
        server.createContext("/log") { ex ->
            seen.add(GZIPInputStream(ex.requestBody).readBytes().decodeToString())
            seen.add(ex.requestHeaders.getFirst("User-Agent") + " " + ex.requestHeaders.getFirst("X-Goog-Api-Key"))
            ex.responseHeaders.add("Content-Encoding", "gzip")
            ex.sendResponseHeaders(200, 0)
            // The wait time is sent as the string "1500", and the sender must report it as the
            // number 1500.
            GZIPOutputStream(ex.responseBody).use { it.write("""{"nextRequestWaitMillis":"1500"}""".toByteArray()) }
        }
        server.createContext("/moved") { ex ->
            ex.responseHeaders.add("Location", "http://example.invalid/next")
            // A length of -1 sends no body, so the 302 carries only its Location header.
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        server.start()
        val base = "http://${server.address.hostString}:${server.address.port}"
        try {
            val sender = SwitchDispatcher(backend, 0)
            assertEquals(BackendResponse(200, null, 1500), sender.sendRequest(request("$base/log")))
            assertEquals(listOf("""{"logRequest":["e1",2]}""", "datatransport/3.3.0 android/ key"), seen)
            // For a redirect, the Location header becomes the response URL and the wait time falls
            // back to 0.
            assertEquals(BackendResponse(302, URL("http://example.invalid/next"), 0), sender.sendRequest(request("$base/moved")))
        } finally {
            server.stop(0)
        }
        // Binding port 0 and closing the socket at once gives a port that is most likely unused,
        // so the connection is refused; sendRequest reports this as status 500 instead of
        // throwing.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        assertEquals(500, SwitchDispatcher(backend, 0).sendRequest(request("http://${InetAddress.getLoopbackAddress().hostAddress}:$closed/log")).status)
    }

    @Test
    fun scoreNeedsAMatchingAdaptiveCodec() {
        val format = b_2("audio/eac3-joc")
        assertEquals(1, SwitchDispatcher(format, 0).getScore(CodecInfo("audio/eac3", true)))
        // The same MIME family is not enough: a non-adaptive audio/eac3 codec scores 0.
        assertEquals(0, SwitchDispatcher(format, 0).getScore(CodecInfo("audio/eac3", false)))
        assertEquals(0, SwitchDispatcher(format, 0).getScore(CodecInfo("audio/ac3", true)))
    }
}
