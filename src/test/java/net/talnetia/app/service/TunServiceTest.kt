/*
 * Tests how RemoteService drives the separate TunService. It covers the start request and
 * TunService's foreground notification, the notification's stop action routed through
 * MainActivity, a refused VPN permission, and the watchdog bringing a lost tunnel back. The
 * top-level startTunnel helper binds the service, starts a one-proxy config and blocks for up to
 * five seconds for the result, which is 1 on a start and 0 when nothing starts. The system's part,
 * creating and destroying TunService, is played by building it with Robolectric from the recorded
 * start intent and calling onDestroy by hand.
 */
package net.talnetia.app.service

import android.content.Intent
import app.remote.LocalResultListener
import app.remote.RemoteInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import an.CoroutineTask
import net.talnetia.app.MainActivity
import net.talnetia.app.core.Core
import net.talnetia.app.service.models.TunOptions
import org.junit.After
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
import org.json.JSONObject
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Starts a tunnel as the app does, with the VPN permission given or not. */
fun startTunnel(service: RemoteService, vpnAllowed: Boolean = true): Long {
    // When vpnAllowed is false the prepare result is left as it is, and the refused-permission
    // test expects no start under it.
    if (vpnAllowed) ShadowVpnService.setPrepareResult(null)
    val results = LinkedBlockingQueue<Long>()
    (service.onBind(Intent()) as RemoteInterface).startService(TunOptions("""{"proxies":["a:1"]}"""), 5_000,
        object : LocalResultListener() { override fun onResult(result: Long) { results.put(result) } })
    // If no result arrives within five seconds, poll returns null and the !! throws.
    return results.poll(5, TimeUnit.SECONDS)!!
}

@RunWith(RobolectricTestRunner::class)
class TunServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One service per test instance; the After hook stops its tunnel.
     */
    private val service = Robolectric.buildService(RemoteService::class.java).create().get()

    @After
    fun stop() {
        runBlocking { RemoteService.stopTunnel(service) }
    }

    @Test
    fun tunnelStartBringsTheVpnServiceUpAndTheStopTakesItDown() {
        assertEquals(1L, startTunnel(service))
        // The start must be recorded as a start of TunService.
        val started = shadowOf(app).nextStartedService
        assertEquals(TunService::class.java.name, started.component!!.className)
        // The system creates the VPN service; it posts the notification and stops it with itself.
        val tun = Robolectric.buildService(TunService::class.java, started).create()
        assertEquals(1, shadowOf(tun.get()).lastForegroundNotificationId)

        runBlocking { RemoteService.stopTunnel(service) }
        // Stopping the tunnel must also stop TunService.
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // As the system does, before any re-post still queued on the main looper could run.
        tun.get().onDestroy()
        // After onDestroy, the shadow must show the foreground notification taken down.
        assertTrue(shadowOf(tun.get()).isForegroundStopped)
    }

    @Test
    fun notificationStopActionStopsTheTunnel() {
        assertEquals(1L, startTunnel(service))
        val tun = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create()
        // The first notification action's PendingIntent is unwrapped to the intent it would send.
        val stop = shadowOf(shadowOf(tun.get()).lastForegroundNotification.actions[0].actionIntent).savedIntent
        // Sent, the action opens MainActivity, which hands it on to the tunnel service.
        Robolectric.buildActivity(MainActivity::class.java, stop).setup()
        // The intent that MainActivity passed on is handed to onStartCommand by hand, as the
        // system would deliver it.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        val deadline = System.currentTimeMillis() + 5_000
        // The stop runs asynchronously and ends in stopSelf; polls every 10 ms for up to five
        // seconds until then.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("stopped", JSONObject((service.onBind(Intent()) as RemoteInterface).getTunnelState()).getString("state"))
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroyed by hand, as the system would do after the stop.
        tun.get().onDestroy()
    }

    @Test
    fun refusedVpnPermissionStartsNothing() {
        assertEquals(0L, startTunnel(service, vpnAllowed = false))
        // With the permission refused, no service start is recorded.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals("stopped", JSONObject((service.onBind(Intent()) as RemoteInterface).getTunnelState()).getString("state"))
    }

    @Test
    fun watchdogBringsALostTunnelBack() = runTest {
        assertEquals(1L, startTunnel(service))
        Core.loseTunnel()
        assertFalse(service.checkConnection())
        // CoroutineTask runs the service's watchdog inside the test scope, so it is subject to
        // virtual time.
        val loop = launch { CoroutineTask(service.watchdog, 27).invoke(this) }
        // Moves virtual time past 30 seconds; runCurrent then runs whatever is due at that moment.
        advanceTimeBy(30_001)
        runCurrent()
        // The loop is cancelled so that runTest does not wait on it to finish.
        loop.cancel()
        val deadline = System.currentTimeMillis() + 5_000
        // The restart itself completes on real threads, so this polls in real time.
        while (!service.checkConnection() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(service.checkConnection())
    }
}
