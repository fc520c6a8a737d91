package traffic

import app.remote.SessionState
import net.talnetia.app.core.Core

/** The running tunnel session. */
object TunnelSession {
    /** Ends the session: the tunnel is stopped and the session state cleared. */
    fun end() {
        SessionState.connection?.close()
        SessionState.connection = null
        runCatching { Core.stopTun() }
        SessionState.tunOptions = null
        SessionState.startedAt = 0L
        SessionState.started = false
        SessionState.running = false
    }
}
