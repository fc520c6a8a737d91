package app.ads.dispatch

import android.net.Network
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The networks the app sees, each with its losing deadline and DNS list, as [NetworkMonitor]
 * kind 0 keeps them. [updateState] recomputes [dnsServers] from them.
 */
class NetAddrMonitor {
    val networks = ConcurrentHashMap<Network, NetworkInfo>()

    /** The DNS servers of the networks that are not about to be lost. */
    @Volatile
    var dnsServers: List<String> = emptyList()
        private set

    fun updateState() {
        val now = System.currentTimeMillis()
        dnsServers = networks.values
            .filter { it.losingMs == 0L || it.losingMs > now }
            .flatMap { it.dnsList }
            .distinct()
    }

    companion object {
        /** Told of every change of any monitor. */
        val observers = CopyOnWriteArrayList<(NetAddrMonitor) -> Unit>()

        fun notifyObservers(monitor: NetAddrMonitor) {
            observers.forEach { it(monitor) }
        }
    }
}
