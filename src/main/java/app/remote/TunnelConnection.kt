package app.remote

import net.talnetia.app.core.Core

/** A tunnel the native core runs, by its [handle]. */
class TunnelConnection(val handle: Long) {
    val isAlive: Boolean get() = Core.isRunning(handle)

    /** Lets the flows in flight finish; false when the core refuses. */
    suspend fun prepareStopAndAwaitDrain(): Boolean {
        SessionState.stopping = true
        return Core.drain(handle)
    }

    /** Stops the tunnel; true once it is down. */
    suspend fun stopAndAwait(): Boolean {
        Core.stopTun()
        SessionState.stopping = false
        SessionState.running = false
        SessionState.started = false
        return !Core.isRunning(handle)
    }

    fun close() {
        SessionState.readiness = null
    }
}
