package net.talnetia.app.service

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.VpnService
import app.ads.dispatch.ConsentCallback
import app.ads.dispatch.ForegroundServiceController
import app.ads.dispatch.GatewayPresence
import app.ads.dispatch.NetAddrMonitor
import app.ads.dispatch.NetworkMonitor
import app.ads.dispatch.ProxyWatchdog
import app.channels.AppPlatformPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.remote.SessionState
import traffic.TunnelSession
import selects.SuspendTask

/**
 * The VPN service, brought up by the tunnel's start. While it runs, it keeps the foreground
 * notification and the proxy watchdog ([parts]), the gateway's presence (SuspendTask kind 11) and
 * the networks' DNS ([networks]); when the system revokes it, the tunnel session ends (kind 9) and
 * the Dart side is told.
 */
class TunService : VpnService(), CommonService {
    override val mutex = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val revoked = CompletableDeferred<Unit>()

    /** Started (the controller with startForeground) and stopped with the service. */
    private val parts: List<ConsentCallback> = listOf(ForegroundServiceController(this), ProxyWatchdog())
    val networks = NetAddrMonitor()
    private val networkCallback = NetworkMonitor(networks, 0)

    override fun onCreate() {
        super.onCreate()
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SuspendTask(this, null, 9) as suspend CoroutineScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SuspendTask(GatewayPresence(this), null, 11) as suspend CoroutineScope.() -> Unit)
        getSystemService(ConnectivityManager::class.java)?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        parts.forEach {
            it.startForeground()
            it.start()
        }
    }

    override fun onRevoke() {
        revoked.complete(Unit)
        AppPlatformPlugin.permissionDenied("revoked")
        super.onRevoke()
    }

    /** Returns once the system has revoked the VPN. */
    suspend fun awaitRevocation() = revoked.await()

    /** Ends the running tunnel session; false when none was running. */
    override fun execute(): Boolean = SessionState.running.also { if (it) TunnelSession.end() }

    override fun onDestroy() {
        parts.forEach { it.stop() }
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        scope.cancel()
        super.onDestroy()
    }
}
