package app.channels

import android.net.ConnectivityManager
import android.os.Looper
import app.messaging.StandardMethodCodec
import kotlinx.coroutines.runBlocking
import net.talnetia.app.MainActivity
import net.talnetia.app.core.Core
import net.talnetia.app.dartCall
import net.talnetia.app.service.RemoteService
import net.talnetia.app.service.TunService
import net.talnetia.app.service.startTunnel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AppPlatformPluginTest {
    private val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!
    private val service = Robolectric.buildService(RemoteService::class.java).create().get()
    private val dart = CopyOnWriteArrayList<Pair<String, Any?>>()

    init {
        engine.dartExecutor.dartSide.setMessageHandler(AppPlatformPlugin.CHANNEL) { message, reply ->
            StandardMethodCodec.INSTANCE.decodeMethodCall(message!!).let { dart += it.method to it.arguments }
            reply.reply(null)
        }
    }

    /** The Dart side's calls, once [what] is among them. */
    private fun awaitDart(what: (Pair<String, Any?>) -> Boolean): List<Pair<String, Any?>> {
        val deadline = System.currentTimeMillis() + 5_000
        while (dart.none(what) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return dart
    }

    private fun eventTypes() = dart.filter { it.first == "event" }.map { JSONObject(it.second as String).getString("type") }

    @After
    fun stop() {
        runBlocking { RemoteService.stopTunnel(service) }
    }

    @Test
    fun tunnelEventsReachTheDartSide() {
        startTunnel(service)
        Core.loseTunnel()
        awaitDart { it.second.toString().contains("lost") }
        assertTrue(eventTypes().containsAll(listOf("started", "lost")))
    }

    @Test
    fun refusedAndRevokedVpnPermissionReachTheDartSide() {
        startTunnel(service, vpnAllowed = false)
        awaitDart { it.first == "tunnelPermissionDenied" }
        ShadowVpnService.setPrepareResult(null)
        val tun = Robolectric.buildService(TunService::class.java).create()
        tun.get().onRevoke()
        tun.destroy()
        val denied = awaitDart { it == ("tunnelPermissionDenied" to "revoked") }.filter { it.first == "tunnelPermissionDenied" }
        assertEquals(listOf("refused", "revoked"), denied.map { it.second })
    }

    @Test
    fun networkChangeSeenByTheVpnServiceReachesTheDartSide() {
        val tun = Robolectric.buildService(TunService::class.java).create()
        awaitDart { it.first == "event" }
        dart.clear()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetwork.newInstance(7)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(wifi) }
        tun.destroy()
        awaitDart { it.first == "event" }
        assertTrue(wifi in tun.get().networks.networks.keys)
        assertEquals(listOf("network"), eventTypes())
    }

    @Test
    fun dartSideGetsAnAppsLabel() {
        val dartSide = engine.dartExecutor.dartSide
        val packageName = RuntimeEnvironment.getApplication().packageName
        assertEquals("Talnetia", dartCall(dartSide, AppPlatformPlugin.CHANNEL, "getAppLabel", mapOf("packageName" to packageName)))
        assertEquals("", dartCall(dartSide, AppPlatformPlugin.CHANNEL, "getAppLabel", emptyMap<String, Any>()))
    }
}
