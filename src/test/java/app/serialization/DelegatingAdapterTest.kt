/*
 * Exercises DelegatingAdapter, which is built around a different delegate in each case together
 * with an integer argument. The cases are: camera-permission outcomes forwarded to a
 * PermissionResult, a multimap null-key check, a cipher provider lookup, copying an input stream
 * to a file, and opening a channel on a ParcelFileDescriptor.
 */
package app.serialization

import android.os.ParcelFileDescriptor
import io.flutter.plugin.platform.c_2
import options.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scanner.PermissionResult
import java.io.ByteArrayInputStream
import java.io.File
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    @Test
    fun cameraPermissionResultsMapToSuccessOrError() {
        val seen = ArrayList<String>()
        val events = object : PermissionResult {
            override fun success(granted: Any?) { seen += "success $granted" }
            override fun error(details: Any?, code: String, message: String) { seen += code }
        }
        val adapter = DelegatingAdapter(events, 0)
        // The expected mapping is: null means granted (success true), DENIED means success false,
        // REQUEST_PENDING is passed through as an error code, and any other string becomes
        // MOBILE_SCANNER_GENERIC_ERROR.
        listOf(null, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED", "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "x")
            .forEach(adapter::onResult)
        assertEquals(listOf("success true", "success false", "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING",
            "MOBILE_SCANNER_GENERIC_ERROR"), seen)
    }

    @Test
    fun multimapProvidersStreamsAndChannels() {
        // A null key is refused, and the message shows the whole entry, with the values listed as
        // [1, 2].
        val error = runCatching { DelegatingAdapter(3).putMultimapEntries(null, 1, 2) }.exceptionOrNull()
        assertEquals("null key in entry: null=[1, 2]", error!!.message)
        // An unknown transformation name makes the provider search fail with
        // GeneralSecurityException and this exact message.
        val noProvider = runCatching { DelegatingAdapter(crypto.CipherEngine(), 4).getSecureProvider("NoSuchCipher") }.exceptionOrNull()
        assertTrue(noProvider is GeneralSecurityException)
        assertEquals("No good Provider found.", noProvider!!.message)
        // A 70000-byte counting pattern, compared byte for byte after the write, shows that the
        // stream reaches the file unchanged.
        val data = ByteArray(70000) { it.toByte() }
        val file = File.createTempFile("enc", ".bin")
        assertTrue(DelegatingAdapter(c_2(), 5).encodeStreamToFile(ByteArrayInputStream(data), file, Options()))
        assertTrue(data.contentEquals(file.readBytes()))
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // The channel opened from a read-only descriptor on that file reports the full 70000-byte
        // size.
        assertEquals(70000L, DelegatingAdapter(descriptor, 6).openChannel().use { it.size() })
    }
}
