/*
 * Tests both uses of DispatchRunnable. Built with a plugin and a string, running it sends
 * tunnelPermissionDenied with that string to the Dart side over the plugin's channel. Built with
 * an input and an output stream, running it copies the input into the output. A message handler
 * stands in for the Dart side, decoding each call with the standard method codec and recording it.
 */
package org.apache.tika.parser.external

import app.channels.AppPlatformPlugin
import app.messaging.StandardMethodCodec
import io.flutter.plugin.common.MethodCall
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import net.talnetia.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun permissionDenialReachesDartAndStreamsAreCopied() {
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!
        val plugin = engine.plugins.get(AppPlatformPlugin::class.java) as AppPlatformPlugin
        val calls = ArrayList<MethodCall>()
        // Every incoming message is decoded, recorded, and answered with null.
        engine.dartExecutor.dartSide.setMessageHandler(AppPlatformPlugin.CHANNEL) { message, reply ->
            calls += StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            reply.reply(null)
        }
        DispatchRunnable(16, plugin, "vpn").run()
        // single() fails unless exactly one call was sent.
        assertEquals("tunnelPermissionDenied" to "vpn", calls.single().let { it.method to it.arguments })

        val out = ByteArrayOutputStream()
        DispatchRunnable(ByteArrayInputStream("data".toByteArray()), out).run()
        assertEquals("data", out.toString())
    }
}
