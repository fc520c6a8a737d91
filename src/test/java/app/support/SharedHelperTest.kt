/*
 * Tests SharedHelper in several constructor shapes, each used for an unrelated job. The jobs are:
 * AES-CBC encryption under a key unwrapped from shared preferences, EventChannel listen and cancel
 * over a FlutterEngine's DartExecutor, query-string building, segment-name templates, subtitle cue
 * stacking, Tink AES-CMAC builders, Ed25519 point encoding, and HTTP download to a file. The
 * download test serves one canned response from a local socket on a background thread.
 */
package app.support

import android.util.Base64
import org.robolectric.RuntimeEnvironment
import app.messaging.FlutterException
import app.messaging.StandardMethodCodec
import bytes.Bytes
import channels.EventChannel
import channels.EventSink
import channels.StreamHandler
import crypto.KeyWrapper
import cues.Cue
import cues.CueEntry
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import keys.SecretBytes
import mac.AesCmacVariant
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun secureStorageEncryptsIvThenCiphertextUnderTheStoredKey() {
        // The host JVM lacks PKCS7Padding; BouncyCastle supplies it.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
        // The key name comes from a helper built with null arguments. The stored value only has to
        // be present, because the overridden unwrap ignores it and returns key.
        val keyName = SharedHelper(null, null, null).getStorageKeyName()
        context.getSharedPreferences("FlutterSecureKeyStorage", 0).edit()
            .putString(keyName, Base64.encodeToString(byteArrayOf(1), 0)).commit()
        val helper = SharedHelper(context, object : KeyWrapper("alias") {
            override fun unwrap(wrapped: ByteArray): Key = key
        })
        val plain = ByteArray(20) { 7 }
        val out = helper.encrypt(plain)
        // 48 bytes is a 16-byte IV followed by the 20 plaintext bytes padded to two 16-byte
        // blocks.
        assertEquals(48, out.size)
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The first 16 bytes serve as the IV, and the remaining 32 bytes are decrypted under the
        // same key.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(out.copyOf(16)))
        assertArrayEquals(plain, cipher.doFinal(out.copyOfRange(16, 48)))
    }

    @Test
    fun eventChannelListenSendsEventsAndCancelNeedsAnActiveStream() {
        // dartSide lets the test act as the Dart end of the channel: it sends method calls and
        // receives the events.
        val executor = FlutterEngine(context).dartExecutor
        val cancelled = ArrayList<Any?>()
        EventChannel(executor, "events").setStreamHandler(object : StreamHandler {
            override fun onListen(arguments: Any?, events: EventSink) = events.success("hello $arguments")
            override fun onCancel(arguments: Any?) { cancelled += arguments }
        })
        val codec = StandardMethodCodec.INSTANCE
        val events = ArrayList<Any?>()
        // Events pushed through the Java EventSink arrive here as encoded envelopes and are
        // decoded into events.
        executor.dartSide.setMessageHandler("events") { msg, _ -> events += codec.decodeEnvelope(msg!!) }
        // Sends a method call and returns the decoded reply, or the FlutterException message for
        // an error envelope. Because answer is read right after send, this relies on the reply
        // arriving synchronously.
        fun call(method: String): Any? {
            var answer: Any? = null
            executor.dartSide.send("events", codec.encodeMethodCall(MethodCall(method, "x"))) { reply ->
                answer = try { codec.decodeEnvelope(reply!!) } catch (e: FlutterException) { e.message }
            }
            return answer
        }
        // Cancel before any listen gets an error reply carrying this message.
        assertEquals("No active stream to cancel", call("cancel"))
        // Listen replies with a null success, and onListen's "hello x" reaches the Dart side as an
        // event.
        assertEquals(null, call("listen"))
        assertEquals(listOf("hello x"), events)
        // Once a stream is active, cancel succeeds and onCancel receives the call argument "x".
        assertEquals(null, call("cancel"))
        assertEquals(listOf("x"), cancelled)
    }

    @Test
    fun queryBuilderAndDashTemplate() {
        // The space is form-encoded as "+", and "?" is added because the URL has no query yet.
        assertEquals("u?a=b+c", SharedHelper.buildQuery("u", hashMapOf("a" to "b c")))
        // A URL that already has a query gets the new pair appended after "&".
        assertEquals("u?x=1&a=b", SharedHelper.buildQuery("u?x=1", hashMapOf("a" to "b")))
        val template = SharedHelper(listOf("seg-", ".m4s"), listOf(2), listOf("%05d"))
        // The value 7 is formatted with "%05d" between the two literal pieces.
        assertEquals("seg-00007.m4s", template.formatPattern("r", 7, 0, 0))
    }

    @Test
    fun subtitleCuesWithoutLineAreStackedInStartOrder() {
        val positioned = Cue("p", 5f)
        val entries = listOf(CueEntry(Cue("late"), 20), CueEntry(positioned, 0), CueEntry(Cue("early"), 10))
        // Start and end times are paired per entry: late 20 to 100, positioned 0 to 100, early 10
        // to 50. The sorted event times are 0, 10 and 20.
        val subtitle = SharedHelper(entries, longArrayOf(20, 100, 0, 100, 10, 50), longArrayOf(0, 10, 20))
        val cues = subtitle.getCues(30).map { it as Cue }
        assertEquals(listOf("p" to 5f, "early" to -1f, "late" to -2f), cues.map { it.text to it.line })
        assertEquals(listOf("late"), subtitle.getCues(50).map { (it as Cue).text }.filter { it == "late" })
        // The first event time after 10 is 20, at index 2. Nothing follows 20, so the result is
        // -1.
        assertEquals(2, subtitle.getNextEventTimeIndex(10))
        assertEquals(-1, subtitle.getNextEventTimeIndex(20))
    }

    @Test
    fun tinkBuildersCheckSizesAndIdRequirement() {
        val builder = SharedHelper(null, null, null)
        // The size is given in bytes, but the message reports bits: 24 bytes is 192.
        assertEquals("Invalid key size 192; only 128-bit and 256-bit AES keys are supported",
            assertThrows(InvalidAlgorithmParameterException::class.java) { builder.setKeySize(24) }.message)
        assertThrows(GeneralSecurityException::class.java) { builder.setTagSize(17) }
        builder.setKeySize(16)
        builder.setTagSize(16)
        // The TINK variant requires an id requirement and gives each key an output prefix.
        builder.target = AesCmacVariant.TINK
        val params = builder.buildAesCmacParameters()
        val key = SharedHelper(params, SecretBytes(Bytes(ByteArray(16))), 5).buildAesCmac()
        // Id 5 yields the prefix byte 1 followed by 5 as a 4-byte big-endian value.
        assertEquals(Bytes(byteArrayOf(1, 0, 0, 0, 5)), key.outputPrefix)
        // Building with a null id under TINK is refused, and so is a 32-byte key for parameters
        // set to 16 bytes.
        assertThrows(GeneralSecurityException::class.java) { SharedHelper(params, SecretBytes(Bytes(ByteArray(16))), null).buildAesCmac() }
        assertThrows(GeneralSecurityException::class.java) { SharedHelper(params, SecretBytes(Bytes(ByteArray(32))), 5).buildAesCmac() }
    }

    @Test
    fun ed25519EncodesAffineYWithTheSignOfX() {
        // X = 2, Y = 6, Z = 2: x = 1 (odd), y = 3.
        val point = SharedHelper(longArrayOf(2, 0, 0, 0, 0, 0, 0, 0, 0, 0), longArrayOf(6, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            longArrayOf(2, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        // y = 3 is encoded little-endian in byte 0, and x = 1 is odd, so the top bit of byte 31 is
        // set.
        val expected = ByteArray(32).also { it[0] = 3; it[31] = 0x80.toByte() }
        assertArrayEquals(expected, point.toBytes())
    }

    @Test
    fun downloadToFileWritesTheBodyAndRefusesAShortOne() {
        val dir = File(context.cacheDir, "dl")
        assertEquals("hello", (download("hello", 5, File(dir, "out/a.txt"), dir) as File).readText())
        assertThrows(IllegalStateException::class.java) { download("hi", 3, File(dir, "b.txt"), dir) }
        // Only "out", created as the parent of a.txt, remains, so the refused download leaves no
        // file behind in dir.
        assertEquals(listOf("out"), dir.list()!!.toList<String>())
    }

    private fun download(body: String, length: Int, target: File, dir: File): Any {
        // Listens on an ephemeral loopback port and accepts a single connection.
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        val t = thread {
            server.accept().use { s ->
                s.getInputStream().bufferedReader().let { r -> while (r.readLine()!!.isNotEmpty()) Unit }
                // The Content-Length header takes the given length, so it can be made larger than
                // the body to simulate a short response.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: $length\r\nConnection: close\r\n\r\n$body".toByteArray())
            }
        }
        try {
            val conn = URL("http://127.0.0.1:${server.localPort}/f").openConnection() as HttpURLConnection
            return SharedHelper(target, dir, null).downloadToFile(conn)
        } finally {
            // The server thread gets a bounded wait, and the socket is closed even if the download
            // throws.
            t.join(2000)
            server.close()
        }
    }
}
