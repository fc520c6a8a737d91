/*
 * Sends one HTTPS POST over a socket it builds itself, then parses the reply under fixed size
 * limits. post rejects line breaks in its inputs and chooses either default trust or a pin-based
 * trust manager. It then binds and protects a plain socket, connects, wraps it in TLS, writes the
 * request and passes the stream to readResponse. readResponse reads the status and headers through
 * readLine, and reads the body with readFixedBody or by reading to end of stream. A shared daemon
 * watchdog closes any socket whose exchange runs past 12 seconds.
 */
package app.ads.dispatch

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import kotlin.text.Charsets.UTF_8

object HttpPoster {
    fun sha256Hex(bytes: ByteArray): String =
        toHex(MessageDigest.getInstance("SHA-256").digest(bytes))

    /**
     * Returns the MAC as 64 lowercase hex characters, with the text encoded as UTF-8.
     */
    fun hmacSha256Hex(text: String, secret: ByteArray): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return toHex(mac.doFinal(text.toByteArray(UTF_8)))
    }

    fun post(
        ip: String,
        port: Int,
        host: String,
        serverName: String,
        certificateSha256Hex: String,
        path: String,
        headers: Map<String, String>,
        body: ByteArray,
        protect: (Socket) -> Boolean,
    ): HttpReply {
        require(host.isNotBlank() && serverName.isNotBlank() && path.startsWith('/'))
        // A CR or LF in any header, host, server name or path would end a request line early and
        // add extra lines, so any such character fails the call.
        val text = (headers.keys + headers.values + listOf(host, serverName, path)).any { '\r' in it || '\n' in it }
        require(!text)
        // An empty pin uses platform trust and turns on HTTPS hostname checking below; a non-empty
        // pin must be exactly 64 hex digits and leaves hostname checking off.
        val factory = if (certificateSha256Hex.isEmpty()) {
            SSLSocketFactory.getDefault() as SSLSocketFactory
        } else {
            require(PIN_PATTERN.matcher(certificateSha256Hex).matches())
            SSLContext.getInstance("TLS").apply {
                init(null, arrayOf(PinTrustManager(certificateSha256Hex)), SecureRandom())
            }.socketFactory
        }
        Socket().use { raw ->
            // Closes the socket if the exchange has not finished within 12 seconds.
            val emergencyAbort =
                timeoutExecutor.schedule(Runnable { raw.close() }, 12, TimeUnit.SECONDS)
            try {
                // protect runs on the bound but unconnected socket, so a false result stops the
                // call before any connection is made.
                raw.bind(InetSocketAddress(0))
                require(protect(raw)) { "physical socket protection failed" }
                // The connect and each later read are limited to 4 seconds, while the watchdog
                // caps the whole exchange at 12 seconds.
                raw.connect(InetSocketAddress(ip, port), 4_000)
                raw.soTimeout = 4_000
                (factory.createSocket(raw, serverName, port, true) as SSLSocket).use { ssl ->
                    if (certificateSha256Hex.isEmpty()) {
                        // The parameters are read, changed and set back, so the algorithm only
                        // takes effect through the final assignment.
                        val sslParameters = ssl.sslParameters
                        sslParameters.endpointIdentificationAlgorithm = "HTTPS"
                        ssl.sslParameters = sslParameters
                    }
                    ssl.soTimeout = 4_000
                    ssl.startHandshake()
                    val head = buildString {
                        append("POST ").append(path).append(" HTTP/1.1\r\n")
                        append("Host: ").append(host).append("\r\n")
                        // Connection: close and identity encoding keep the reply to one unencoded
                        // message, which readResponse needs because it rejects other content
                        // encodings and may read to end of stream.
                        append("Connection: close\r\n")
                        append("Accept-Encoding: identity\r\n")
                        append("Content-Type: application/json\r\n")
                        append("Content-Length: ").append(body.size).append("\r\n")
                        headers.forEach { (name, value) -> append(name).append(": ").append(value).append("\r\n") }
                        append("\r\n")
                    }
                    ssl.outputStream.apply {
                        write(head.toByteArray(UTF_8))
                        write(body)
                        flush()
                    }
                    return readResponse(BufferedInputStream(ssl.inputStream))
                }
            } finally {
                // Stops the watchdog once the exchange ends, whether it returned or threw.
                emergencyAbort.cancel(false)
            }
        }
    }

    fun readResponse(input: BufferedInputStream): HttpReply {
        // For example, "HTTP/1.1 200 OK" splits into three parts, and the code is later parsed
        // from "200".
        val status = readLine(input).split(' ')
        require(status.size >= 2 && status[0].startsWith("HTTP/1."))

        val headers = LinkedHashMap<String, String>()
        var headerBytes = 0
        while (true) {
            val line = readLine(input)
            if (line.isEmpty()) break
            // Counts header characters without line endings, and the total is capped at 16 KiB.
            headerBytes += line.length
            require(headerBytes <= 16 * 1024)
            val colon = line.indexOf(':')
            require(colon > 0)
            // Names are lowercased, so lookups use lowercase keys, and a repeated name in any case
            // is rejected.
            val name = line.substring(0, colon).lowercase(Locale.ROOT)
            require(!headers.containsKey(name)) { "duplicate header" }
            headers[name] = line.substring(colon + 1).trim()
        }

        require(headers["content-encoding"].let { it == null || it == "identity" })
        val body = ByteArrayOutputStream()
        val transferEncoding = headers["transfer-encoding"]?.lowercase(Locale.ROOT)
        if (transferEncoding == "chunked") {
            require(!headers.containsKey("content-length"))
            while (true) {
                // The hex size ignores any extension after ';', so "1a;x=y" reads 26 bytes; a size
                // of zero ends the body.
                val size = readLine(input).substringBefore(';').trim().toInt(16)
                if (size == 0) break
                readFixedBody(body, input, size)
                require(readLine(input).isEmpty())
            }
        } else {
            require(!headers.containsKey("transfer-encoding"))
            // With Content-Length, exactly that many bytes are read; without it, bytes are read
            // until the peer closes.
            headers["content-length"]?.toInt()?.let { readFixedBody(body, input, it) } ?: run {
                while (true) {
                    val value = input.read()
                    if (value < 0) break
                    // Checking before writing lets the body reach 65536 bytes, and a 65537th byte
                    // fails.
                    require(body.size() < 64 * 1024)
                    body.write(value)
                }
            }
        }
        val code = status[1].toInt()
        return HttpReply(code, headers, body.toByteArray())
    }

    fun readLine(input: BufferedInputStream): String {
        val output = ByteArrayOutputStream()
        while (output.size() < 8 * 1024) {
            val value = input.read()
            require(value >= 0) { "truncated HTTP" }
            // ISO-8859-1 maps each byte to one character; trimming CR lets both CRLF and bare LF
            // end a line.
            if (value == '\n'.code) return output.toString(Charsets.ISO_8859_1.name()).trimEnd('\r')
            output.write(value)
        }
        error("HTTP line too long")
    }

    fun readFixedBody(output: ByteArrayOutputStream, input: BufferedInputStream, length: Int) {
        // output.size() includes earlier chunks, so the 64 KiB cap applies to the whole body.
        require(length >= 0 && output.size() + length <= 64 * 1024)
        repeat(length) {
            val value = input.read()
            require(value >= 0)
            output.write(value)
        }
    }

    /**
     * For a byte, %02x prints the unsigned value in two digits, so -1 becomes "ff".
     */
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { byte -> "%02x".format(byte) }

    private val PIN_PATTERN: Pattern = Pattern.compile("[a-fA-F0-9]{64}")
    /**
     * A single daemon thread is shared by all posts, so pending aborts never keep the JVM alive.
     */
    val timeoutExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "ads-watchdog").apply { isDaemon = true; priority = Thread.MIN_PRIORITY }
    }
}
