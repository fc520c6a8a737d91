/*
 * Runs the tile's state task only while the system has the tile listening. Each start of listening
 * launches the task in a fresh scope on the main-looper dispatcher, and each stop cancels that
 * scope.
 */
package net.talnetia.app

import foreground.mainLooperDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import selects.SuspendTask

/** The quick-settings tile: while it listens, it shows the tunnel's state (SuspendTask kind 7). */
class TileService : android.service.quicksettings.TileService() {
    private var scope: CoroutineScope? = null

    override fun onStartListening() {
        super.onStartListening()
        // Cancels a scope left from an earlier start that was not stopped, so at most one task
        // runs.
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + mainLooperDispatcher).also {
            @Suppress("UNCHECKED_CAST")
            it.launch(block = SuspendTask(this, null, 7) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onStopListening() {
        // The field is cleared after cancelling, so the next start begins with no scope.
        scope?.cancel()
        scope = null
        super.onStopListening()
    }
}
