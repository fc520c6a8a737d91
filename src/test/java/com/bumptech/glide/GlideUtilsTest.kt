/*
 * Tests three helpers. The first is a Poly1305 MAC over a fixed key and message, compared to an
 * expected tag. The second is Cache-Control parsing, including an unterminated quote. The third is
 * a camera capture step that turns a frame into JPEG bytes. Native graphics mode makes the bitmap
 * pixels and the JPEG encode and decode real, so colors can be checked after the round trip.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.camera.core.ImageProxy
import app.ads4.JpegCaptureLambda
import http.Headers
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import zd.CaptureRequest

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideUtilsTest {
    /**
     * Formatter prints a negative Byte as its unsigned value, so every byte becomes exactly two
     * lowercase hex digits.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun poly1305MatchesRfc8439Vector() {
        val key = "85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val tag = poly1305Mac(key, "Cryptographic Forum Research Group".toByteArray())
        assertEquals("a8061dc1305136c6c22b8baf0c0127a9", hex(tag))
    }

    @Test
    fun cacheControlDirectivesAreParsed() {
        val control = Headers("Cache-Control", "max-age=60, no-cache").parseCacheControl()
        assertEquals(60, control.maxAgeSeconds)
        assertTrue(control.noCache)
        assertEquals("max-age=60, no-cache", control.headerValue)
        // The private directive's quoted value is never closed, yet isPrivate is still set.
        assertTrue(Headers("Cache-Control", "private=\"x, max-age=5").parseCacheControl().isPrivate)
    }

    @Test
    fun captureRotatesInvertsAndEncodesFrame() {
        // One fill color lets any pixel be checked after the transform.
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(10, 200, 255)) }
        val image = object : ImageProxy {
            var closed = false
            override val width = 640
            override val height = 480
            override fun toBitmap() = frame
            override fun close() { closed = true }
        }
        val request = CaptureRequest(null, true)
        JpegCaptureLambda(Ref.ObjectRef(), image, request, arrayListOf(), null).invokeSuspend(Unit)

        // Width and height come back swapped, 480×640, so the frame was turned a quarter turn.
        assertEquals(480 to 640, request.width to request.height)
        val pixel = BitmapFactory.decodeByteArray(request.captured, 0, request.captured!!.size).getPixel(240, 320)
        // The expected color is the fill inverted: 255 − 10 = 245, 255 − 200 = 55, 255 − 255 = 0;
        // a tolerance of 4 absorbs JPEG loss.
        listOf(245 to Color.red(pixel), 55 to Color.green(pixel), 0 to Color.blue(pixel))
            .forEach { (want, got) -> assertTrue("$want vs $got", Math.abs(want - got) <= 4) }
        // The ImageProxy must be closed once its frame has been used.
        assertTrue(image.closed)
    }
}
