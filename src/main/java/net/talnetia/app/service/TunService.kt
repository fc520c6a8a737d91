package net.talnetia.app.service

import android.net.VpnService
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

/** The VPN service; when the system revokes it, the tunnel session ends (SuspendTask kind 9). */
class TunService : VpnService(), CommonService {
    override val mutex = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val revoked = CompletableDeferred<Unit>()

    override fun onCreate() {
        super.onCreate()
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SuspendTask(this, null, 9) as suspend CoroutineScope.() -> Unit)
    }

    override fun onRevoke() {
        revoked.complete(Unit)
        super.onRevoke()
    }

    /** Returns once the system has revoked the VPN. */
    suspend fun awaitRevocation() = revoked.await()

    /** Ends the running tunnel session; false when none was running. */
    override fun execute(): Boolean = SessionState.running.also { if (it) TunnelSession.end() }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
