/*
 * Two Robolectric tests. The first feeds a VPN network through a shadowed ConnectivityManager and
 * checks that DispatchRunnable, built around a ConnectivityWatcher, emits exactly one list naming
 * "vpn". The second checks that SerialExecutor hands its inner executor one pass per task, so
 * tasks run one at a time in the order they were submitted.
 */
package app.dispatch4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connectivity.ConnectivityWatcher
import app.executor.SerialExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun connectivityReportNamesTheVpn() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the active network, which is the one the watcher
        // inspects.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val emitted = ArrayList<Any?>()
        DispatchRunnable(ConnectivityWatcher({ emitted.add(it) }, ConnectivityWatcher.ServiceHolder(manager)), 13).run()
        assertEquals(listOf(listOf("vpn")), emitted)
    }

    @Test
    fun serialExecutorRunsOneTaskPerPass() {
        val passes = ArrayList<Runnable>()
        // The inner executor only queues each pass without running it, so the test can step
        // through the passes by hand.
        val executor = SerialExecutor { passes.add(it) }
        val ran = ArrayList<Int>()
        executor.execute { ran.add(1) }
        executor.execute { ran.add(2) }
        // Running the first pass runs only task 1; task 2 runs in a later pass queued behind it.
        passes.removeAt(0).run()
        assertEquals(listOf(1), ran)
        // Draining the queue runs whatever passes remain, including any that were queued while
        // draining.
        while (passes.isNotEmpty()) passes.removeAt(0).run()
        assertEquals(listOf(1, 2), ran)
    }
}
