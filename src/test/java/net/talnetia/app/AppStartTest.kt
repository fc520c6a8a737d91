/*
 * Starts MainActivity under Robolectric and checks app-wide start-up: the custom Application,
 * plugin registration, foreground tracking across a recreate and a stop, and the flutter_js
 * channel's replies. It also checks how a MethodChannel turns a throwing handler into an error
 * envelope. dartCall is used by other test files as the Dart-side caller on any channel.
 */
package net.talnetia.app

import android.os.Build
import android.os.Looper
import app.messaging.FlutterException
import app.messaging.MethodCodec
import app.messaging.StandardMethodCodec
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valbera.ValbeRaPlugin
import java.nio.ByteBuffer

/**
 * Plays the Dart side: sends a method call on a channel and decodes the reply (null when not implemented); a reply
 * the platform side posts to the main thread is waited for while the main looper runs.
 */
fun dartCall(
    dartSide: BinaryMessenger,
    channel: String,
    method: String,
    arguments: Any? = null,
    codec: MethodCodec = StandardMethodCodec.INSTANCE,
): Any? {
    // replied is tracked apart from reply because a null reply is legal and would look the same as
    // no reply.
    var reply: ByteBuffer? = null
    var replied = false
    dartSide.send(channel, codec.encodeMethodCall(MethodCall(method, arguments))) { reply = it; replied = true }
    // Waits at most 200 rounds of 10 ms, about 2 seconds, idling the main looper each round so
    // posted replies run; once replied is set, the remaining rounds do nothing.
    repeat(200) {
        if (!replied) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }
    // decodeEnvelope returns the success value or throws FlutterException for an error envelope,
    // which channelTurnsHandlerThrowIntoErrorEnvelope relies on.
    return reply?.let { codec.decodeEnvelope(it) }
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startRegistersPluginsAndTracksForeground() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        assertTrue(controller.get().flutterEngine!!.plugins.has(ValbeRaPlugin::class.java))
        assertTrue(Application.isForeground)

        val before = Application.backgroundCount
        controller.recreate()
        assertEquals("a rotation is no move to the background", before, Application.backgroundCount)
        // Pausing and then stopping is the real move to the background, so isForeground clears and
        // the count rises by one.
        controller.pause().stop()
        assertFalse(Application.isForeground)
        assertEquals(before + 1, Application.backgroundCount)
    }

    @Test
    fun valbeRaAnswersPlatformVersionOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor.dartSide
        assertEquals("Android ${Build.VERSION.RELEASE}", dartCall(dart, "io.abner.flutter_js", "getPlatformVersion"))
        // evaluate gets a null reply here, so only getPlatformVersion yields a value.
        assertNull(dartCall(dart, "io.abner.flutter_js", "evaluate", mapOf("code" to "1+1")))
    }

    @Test
    fun channelTurnsHandlerThrowIntoErrorEnvelope() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        // The handler is installed on the running engine's executor under channel test, and the
        // exception it throws takes its message from the call's why argument.
        app.stream.MethodChannel(engine.dartExecutor, "test").setMethodCallHandler(object : app.stream.MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: app.stream.MethodChannel.Result) =
                throw IllegalStateException(call.argument<String>("why"))
        })
        val error = runCatching { dartCall(engine.dartExecutor.dartSide, "test", "m", mapOf("why" to "boom")) }.exceptionOrNull()
        assertEquals("boom", (error as FlutterException).message)
        assertEquals("error", error.code)
        // The error carries the code error and a stacktrace that begins with the exception's class
        // and message.
        assertTrue(error.stacktrace!!.startsWith("java.lang.IllegalStateException: boom"))
    }
}
