/*
 * Tests HttpPoster.post against a loopback TLS server using a freshly generated self-signed key,
 * and tests its response parser on fixed byte streams. post takes an address, a port, two host
 * names, a hex SHA-256 pin, a path, headers, a body and a socket callback. A pin mismatch ends in
 * SSLHandshakeException, and a callback that returns false ends in IllegalArgumentException.
 * readResponse accepts chunked, Content-Length and read-to-end bodies. It rejects conflicting,
 * unsupported, malformed or oversized framing.
 */
package app.ads.dispatch

import java.io.BufferedInputStream
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpPosterTest {
    /** A TLS server on loopback with a self-signed key made by keytool, and its certificate's pin. */
    private fun tlsServer(): Pair<SSLServerSocket, String> {
        val dir = Files.createTempDirectory("pin").toFile()
        val store = File(dir, "k.p12")
        // The running JDK's keytool writes an EC secp256r1 key pair, valid for one day, into a
        // PKCS12 store.
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "k",
            "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret",
        ).redirectErrorStream(true).start()
        // The test fails at once if keytool runs past a minute or exits nonzero.
        assertTrue(keytool.waitFor(60, TimeUnit.SECONDS) && keytool.exitValue() == 0)
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        // The key store is already loaded into memory, so the temporary directory is no longer
        // needed.
        dir.deleteRecursively()
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, "secret".toCharArray()) }.keyManagers
        val context = SSLContext.getInstance("TLS").apply { init(managers, null, null) }
        // Port 0 picks a free port; binding to loopback with a backlog of 1 keeps the server local
        // to the test.
        val server = context.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        // accept gives up after ten seconds, so a server thread whose client never connects cannot
        // hang.
        server.soTimeout = 10_000
        // The pin is computed with HttpPoster's own hash helper from the certificate's encoded
        // bytes. These are the same bytes the client sees in the handshake.
        return server to HttpPoster.sha256Hex(keys.getCertificate("k").encoded)
    }

    private fun parse(text: String) =
        HttpPoster.readResponse(BufferedInputStream(text.toByteArray(Charsets.ISO_8859_1).inputStream()))

    @Test
    fun postsJsonOverPinnedTls() {
        val (server, pin) = tlsServer()
        val received = CompletableFuture<String>()
        server.use {
            // The server reads header lines up to the blank line, then exactly Content-Length body
            // bytes. It reports the request line, the signature header and the body, then replies
            // with a chunked "ok".
            thread {
                runCatching {
                    server.accept().use { socket ->
                        socket.soTimeout = 5_000
                        val input = BufferedInputStream(socket.inputStream)
                        // readLine yields an empty string on the blank line that ends the head;
                        // mapping it to null ends the sequence.
                        val head = generateSequence { HttpPoster.readLine(input).ifEmpty { null } }.toList()
                        val length = head.single { it.startsWith("Content-Length: ") }.substringAfter(": ").toInt()
                        received.complete(head[0] + " " + head.single { it.startsWith("X-Sig") } + " " + String(input.readNBytes(length)))
                        socket.outputStream.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\nok\r\n0\r\n\r\n".toByteArray())
                    }
                }.onFailure { received.completeExceptionally(it) }
            }
            val protected = ArrayList<Int>()
            // The callback records the local port of the socket it is given and returns true,
            // which lets the connection go ahead.
            val reply = HttpPoster.post("127.0.0.1", server.localPort, "localhost", "localhost", pin, "/v1/hello",
                mapOf("X-Sig" to "1"), "{}".toByteArray()) { protected += it.localPort; true }

            assertEquals(200, reply.code)
            assertArrayEquals("ok".toByteArray(), reply.body)
            assertEquals("POST /v1/hello HTTP/1.1 X-Sig: 1 {}", received.get(10, TimeUnit.SECONDS))
            // The callback ran once, on a socket already bound to a local port.
            assertTrue(protected.single() > 0)
        }
    }

    @Test
    fun refusesWrongPinAndUnprotectedSocket() {
        val (server, _) = tlsServer()
        server.use {
            // The server only performs the handshake, which is enough for the client to see the
            // certificate and compare pins.
            thread { runCatching { server.accept().use { (it as SSLSocket).startHandshake() } } }
            assertThrows(SSLHandshakeException::class.java) {
                // "ab" repeated 32 times gives 64 hex characters, the length of a SHA-256 hex
                // string, but not this certificate's pin.
                HttpPoster.post("127.0.0.1", server.localPort, "localhost", "localhost", "ab".repeat(32), "/",
                    emptyMap(), ByteArray(0)) { true }
            }
            val refused = assertThrows(IllegalArgumentException::class.java) {
                // A callback that refuses to protect the socket fails with
                // IllegalArgumentException and the message asserted below.
                HttpPoster.post("127.0.0.1", server.localPort, "localhost", "localhost", "ab".repeat(32), "/",
                    emptyMap(), ByteArray(0)) { false }
            }
            assertEquals("physical socket protection failed", refused.message)
        }
    }

    @Test
    fun readsChunkedLengthAndEofBodies() {
        // Chunk size 1a is hex for 26, and the ";x=y" extension after it is skipped, so the body
        // is 26 bytes.
        val chunked = parse("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1a;x=y\r\n" + "a".repeat(26) + "\r\n0\r\n\r\n")
        assertEquals(26, chunked.body.size)
        // Bare LF line endings are accepted. Content-Length 3 cuts "abcdef" to "abc", and header
        // names are looked up in lower case.
        val fixed = parse("HTTP/1.1 201 Created\nContent-Length: 3\nX-A: b\n\nabcdef")
        assertEquals(201, fixed.code)
        assertEquals("abc", String(fixed.body))
        assertEquals("b", fixed.headers["x-a"])
        // With neither Content-Length nor chunked encoding, the body runs to the end of the
        // stream.
        assertEquals("rest", String(parse("HTTP/1.0 404 Not Found\r\n\r\nrest").body))
    }

    @Test
    fun refusesMalformedFraming() {
        // In order, these cases are: duplicate Content-Length differing only in case; any
        // Content-Encoding; chunked together with a length; a transfer encoding other than
        // chunked; a non-hex chunk size; chunk data longer than its size; a body shorter than its
        // length; a header without a colon; a head with no blank line; and a status line that is
        // not HTTP/1.x.
        listOf(
            "HTTP/1.1 200 OK\r\nContent-Length: 1\r\ncontent-length: 1\r\n\r\na",
            "HTTP/1.1 200 OK\r\nContent-Encoding: gzip\r\n\r\n",
            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\nContent-Length: 2\r\n\r\n0\r\n\r\n",
            "HTTP/1.1 200 OK\r\nTransfer-Encoding: gzip\r\n\r\n",
            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\nzz\r\n",
            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\nokX\r\n0\r\n\r\n",
            "HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nabc",
            "HTTP/1.1 200 OK\r\nNoColon\r\n\r\n",
            "HTTP/1.1 200 OK\r\n",
            "HTTP/2 200\r\n\r\n",
        ).forEach { text -> assertThrows(text, IllegalArgumentException::class.java) { parse(text) } }
    }

    @Test
    fun refusesOversizedReplies() {
        val ok = "HTTP/1.1 200 OK\r\n"
        // The body cap is 64 KiB: 64*1024+1 bytes read to end, a declared length of 65537, and
        // chunks of 0x8000 and 0x8001 (65537 together) are each refused. Three header lines of
        // about 6,000 bytes each are also refused as a whole head, even though no single line
        // reaches the limit probed below.
        listOf(
            ok + "\r\n" + "a".repeat(64 * 1024 + 1),
            ok + "Content-Length: 65537\r\n\r\n",
            ok + "Transfer-Encoding: chunked\r\n\r\n8000\r\n" + "a".repeat(0x8000) + "\r\n8001\r\n",
            ok + (1..3).joinToString("") { "X-$it: " + "v".repeat(6000) + "\r\n" } + "\r\n",
        ).forEach { text -> assertThrows(IllegalArgumentException::class.java) { parse(text) } }
        // A single header line carrying 8 KiB of value fails with IllegalStateException rather
        // than IllegalArgumentException.
        assertThrows(IllegalStateException::class.java) { parse(ok + "X: " + "v".repeat(8 * 1024) + "\r\n\r\n") }
    }
}
