/*
 * Drives two CoroutineTask branches against a RemoteService created through Robolectric's service
 * controller. Results come back either through a ScheduledTask callback or through a
 * FlowCollector. The first test expects the callback to receive 0 right after the service is
 * created. The second invokes the same task twice and checks that each emission follows the
 * shadowed PowerManager's interactive flag.
 */
package an

import android.os.PowerManager
import app.ads.dispatch.GatewayPresence
import app.remote.ScheduledTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import net.talnetia.app.service.RemoteService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoroutineTaskTest {
    @Test
    fun reconnectCheckReportsLostTunnelAsZero() {
        val service = Robolectric.buildService(RemoteService::class.java).create().get()
        // The result may be delivered on another thread, so it goes into a blocking queue. If
        // nothing arrives, poll returns null after five seconds and the assertion fails.
        val results = LinkedBlockingQueue<Long>()
        runBlocking { CoroutineTask(service, ScheduledTask { results.put(it) }, 24).invoke(null) }
        assertEquals(0L, results.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun screenStateFollowsPowerManager() {
        val service = Robolectric.buildService(RemoteService::class.java).create().get()
        val seen = ArrayList<Boolean>()
        val collector = FlowCollector<Boolean> { seen += it }
        val task = CoroutineTask(GatewayPresence(service), 26)
        runBlocking { task.invoke(collector) }
        // The flag is flipped between the two invocations. The first emission must be true, the
        // default the assertion relies on, and the second must be false.
        shadowOf(service.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        runBlocking { task.invoke(collector) }
        assertEquals(listOf(true, false), seen)
    }
}
