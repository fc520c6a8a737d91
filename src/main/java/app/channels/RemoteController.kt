package app.channels

import an.CoroutineTask
import app.logging.AppLogger
import app.remote.ScheduledTask
import kotlinx.coroutines.launch
import net.talnetia.app.service.RemoteService

/** The Dart side's handle on the tunnel service. */
class RemoteController(val service: RemoteService) {
    /** Starts the lost tunnel again when its connection is gone (CoroutineTask kind 24). */
    fun reconnect() {
        service.launch {
            CoroutineTask(service, ScheduledTask { AppLogger.log("[watchdog] tunnel connected: $it") }, 24).invoke(null)
        }
    }
}
