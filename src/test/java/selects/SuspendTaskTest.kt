/*
 * Tests SuspendTask bodies launched as coroutines, along with the components that run them. It
 * covers the quick-settings tile following tunnel state, a bind failure on BinderConnection,
 * traffic counters zeroed on VPN revocation, and Core suspended while the screen is off and the
 * device idle. Core, IdleState, TrafficMonitor and the tunnel session are singletons. The tests
 * read them after running the main looper or polling against a five-second deadline.
 */
package selects

import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.service.quicksettings.Tile
import app.ads.dispatch.IdleState
import app.connection.BinderConnection
import app.logging.AppLogger
import app.remote.LocalResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.talnetia.app.TileService
import net.talnetia.app.core.Core
import net.talnetia.app.service.RemoteService
import net.talnetia.app.service.TunService
import net.talnetia.app.service.models.TunOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import traffic.TrafficMonitor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Casts the task to a suspend block with a scope receiver so launch can run it; the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.start(target: Any, kind: Int) =
        launch(block = SuspendTask(target, null, kind) as suspend CoroutineScope.() -> Unit)

    @Test
    fun tileFollowsTheTunnelWhileListening() {
        val tile = Robolectric.buildService(TileService::class.java).create().get()
        // A Tile is set on the mTile field by reflection, so qsTile returns one in this test.
        ReflectionHelpers.setField(tile, "mTile", Tile())
        tile.onStartListening()
        // Running the main looper lets anything that onStartListening posted take effect before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        val service = Robolectric.buildService(RemoteService::class.java).create().get()
        val started = LinkedBlockingQueue<Long>()
        ShadowVpnService.setPrepareResult(null)
        service.remote.startService(TunOptions("""{"proxies":["a"]}"""), 1_000, object : LocalResultListener() {
            override fun onResult(result: Long) = started.put(result)
        })
        assertEquals(1L, started.poll(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        // The tile is active after the start and must turn inactive again after the stop.
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        runBlocking { RemoteService.stopTunnel(service) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // Stops listening at the end, so the tile no longer follows the tunnel.
        tile.onStopListening()
    }

    @Test
    fun bindFailureIsReportedOnce() {
        val connection = BinderConnection()
        val errors = ArrayList<Any?>()
        connection.callback = { errors += it }
        // The connection is marked bound first, so the test can see the failure clear it.
        connection.bound.set(true)
        val application = AppLogger.application
        // AppLogger.application is shared by all tests, so it is cleared only for this run and
        // restored in finally.
        AppLogger.application = null
        try {
            runBlocking { start(connection, 8).join() }
        } finally {
            AppLogger.application = application
        }
        // awaiter ends with null and the error text, and the callback receives that text exactly
        // once.
        assertEquals(Pair(null, "Unable to bind service"), connection.awaiter.value)
        assertEquals(listOf<Any?>("Unable to bind service"), errors)
        assertFalse(connection.bound.get())
    }

    @Test
    fun revocationZeroesTrafficCounters() {
        // The counters are non-zero before revocation, so the reset can be seen.
        TrafficMonitor.uploaded = 5L
        TrafficMonitor.downloaded = 7L
        val service = Robolectric.buildService(TunService::class.java).create()
        service.get().onRevoke()
        val deadline = System.currentTimeMillis() + 5000
        // The reset arrives asynchronously through updates; polls every 10 ms for up to five
        // seconds for (0, 0).
        while (TrafficMonitor.updates.value != Pair(0L, 0L) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        service.destroy()
        assertEquals(Pair(0L, 0L), TrafficMonitor.updates.value)
    }

    @Test
    fun gatewayPresenceSuspendsCoreWhenScreenOffAndIdle() {
        // The VPN service runs its gateway presence (kind 11) while it runs.
        val service = Robolectric.buildService(TunService::class.java).create()
        assertFalse(Core.isSuspended)

        // Idle mode is set before the screen-off broadcast, so both conditions hold together.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsDeviceIdleMode(true)
        broadcastUntil(Intent.ACTION_SCREEN_OFF) { Core.isSuspended }
        assertTrue(IdleState.suspended)

        // Screen on alone must lift the suspension, even with idle mode still set.
        broadcastUntil(Intent.ACTION_SCREEN_ON) { !Core.isSuspended }
        service.destroy()
    }

    /** Sends [action] until [done]: the service's receivers register on its own dispatcher. */
    private fun broadcastUntil(action: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            app.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}
