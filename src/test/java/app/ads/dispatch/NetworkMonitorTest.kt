/*
 * Robolectric tests for NetworkMonitor in its two kinds. Kind 0 is registered through
 * ConnectivityManager and feeds a NetAddrMonitor: its map of networks, its DNS server list and
 * each network's losing deadline. Kind 0 also notifies the global NetworkChanges listeners and the
 * NetAddrMonitor observers. Kind 1 keeps the last network and capabilities it was given on an e32,
 * and drops both only when that same network is lost.
 */
package app.ads.dispatch

import ads_mobile_sdk.e32
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun kindZeroTracksNetworksAndTheirDns() {
        val monitor = NetAddrMonitor()
        var changes = 0
        var observed = 0
        val listener = { changes++; Unit }
        val observer = { _: NetAddrMonitor -> observed++; Unit }
        // Both listener lists are global, so the finally block removes these entries again for
        // later tests.
        NetworkChanges.listeners += listener
        NetAddrMonitor.observers += observer
        try {
            connectivity.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkMonitor(monitor, 0))
            // The registered callback is fetched back from the shadow so the test can fire events
            // on it directly.
            val callback = shadowOf(connectivity).networkCallbacks.single()
            val wifi = ShadowNetwork.newInstance(1)
            val unknown = ShadowNetwork.newInstance(2)
            val dns = LinkProperties().apply { addDnsServer(InetAddress.getByName("127.0.0.53")) }

            callback.onAvailable(wifi)
            callback.onLinkPropertiesChanged(wifi, dns)
            // Link properties for a network never reported available are ignored, so only the wifi
            // network ends up in the map.
            callback.onLinkPropertiesChanged(unknown, dns)
            val before = System.currentTimeMillis()
            // The losing deadline is the call time plus the 30,000 ms given. The assertion bounds
            // it between the time before and the time after the call, each plus 30,000.
            callback.onLosing(wifi, 30_000)
            assertEquals(setOf(wifi), monitor.networks.keys)
            assertEquals(listOf("127.0.0.53"), monitor.dnsServers)
            assertTrue(monitor.networks.getValue(wifi).losingMs in before + 30_000..System.currentTimeMillis() + 30_000)

            callback.onLost(wifi)
            assertTrue(monitor.networks.isEmpty())
            // Losing the network also drops the DNS servers it contributed.
            assertEquals(emptyList<String>(), monitor.dnsServers)
            // Only additions and removals are global changes; every callback tells the observers.
            assertEquals(2, changes)
            assertEquals(5, observed)
        } finally {
            NetworkChanges.listeners -= listener
            NetAddrMonitor.observers -= observer
        }
    }

    @Test
    fun kindOneClearsThePairOnlyForTheRecordedNetwork() {
        val state = e32()
        val monitor = NetworkMonitor(state, 1)
        val current = ShadowNetwork.newInstance(1)
        val capabilities = NetworkCapabilities()
        monitor.onCapabilitiesChanged(current, capabilities)
        // Losing a different network leaves the stored pair untouched.
        monitor.onLost(ShadowNetwork.newInstance(2))
        assertSame(current, state.d)
        assertSame(capabilities, state.c)
        monitor.onLost(current)
        assertNull(state.d)
        assertNull(state.c)
    }
}
