package app.channels

import app.messaging.StandardMethodCodec
import io.flutter.plugin.common.MethodCall
import net.talnetia.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPlatformPluginTest {
    @Test
    fun eventReachesTheDartSide() {
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!
        val plugin = engine.plugins.get(AppPlatformPlugin::class.java) as AppPlatformPlugin
        val calls = ArrayList<MethodCall>()
        engine.dartExecutor.dartSide.setMessageHandler(AppPlatformPlugin.CHANNEL) { message, reply ->
            calls += StandardMethodCodec.INSTANCE.decodeMethodCall(message!!)
            reply.reply(null)
        }
        plugin.channel.invokeMethod("event", """{"type":"started"}""", null)
        assertEquals("event", calls.single().method)
        assertEquals("""{"type":"started"}""", calls.single().arguments)
    }
}
