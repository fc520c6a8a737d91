package app.ads4

import android.os.SystemClock
import app.ads.dispatch.ReconnectPolicy
import app.remote.SessionState
import kotlinx.coroutines.delay
import net.talnetia.app.service.RemoteService

/** Brings a lost tunnel back: waits, checks, restarts, until it runs or [policy] gives up. */
class ReconnectLoop(val delayMillis: Long, val service: RemoteService, val policy: ReconnectPolicy) {
    suspend fun await() {
        var wait = delayMillis
        while (true) {
            delay(wait)
            if (service.checkConnection()) return
            service.handleDisconnect()
            if (service.checkConnection()) return
            wait = policy.delayFor(SessionState.lastActiveAt, SystemClock.elapsedRealtime()) ?: return
        }
    }
}
