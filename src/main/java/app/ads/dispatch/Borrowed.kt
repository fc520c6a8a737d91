package app.ads.dispatch

import android.app.Service
import android.content.Context
import net.talnetia.app.service.models.NotificationParams

// BORROWED: smallest versions of classes the app/ads/dispatch work (branch g3) brings in, with only
// the members selects/SuspendTask, app/service/ServiceEventCollector and an/CoroutineTask call.
// Each goes when the real one lands.

/** Gives the context whose PowerManager tells whether the screen is on (CoroutineTask kind 25). */
interface ScreenMonitor {
    val context: Context
}

/** Gives the context whose PowerManager tells whether the display is on (CoroutineTask kind 26). */
interface DisplayStateSource {
    val context: Context
}

/** The gateway's presence while the tunnel service runs: follows screen and idle state (SuspendTask kind 11). */
class GatewayPresence(val service: Service) : DisplayStateSource {
    override val context: Context get() = service
}

/** Whether the device is idle, so the proxies are suspended. */
object IdleState {
    @Volatile
    var suspended = false

    /** Called when the device becomes active again. */
    fun onActive() {}
}

/** The texts of the foreground notification. */
class ExtendedNotificationParams(val params: NotificationParams?)

/** The tunnel service's foreground notification. */
class ForegroundServiceController(val service: Service) : ScreenMonitor {
    override val context: Context get() = service

    /** Posts the notification; false when Android refuses it. */
    fun showNotification(params: ExtendedNotificationParams): Boolean = true
}

/** Checks the tunnel periodically (CoroutineTask kind 27). */
class Watchdog(private val check: () -> Unit) {
    fun tick() = check()
}

/** Kind 0 hands on the values of the source flow; kind 1 emits the source itself. */
class FlowAdapter(val source: Any?, val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        if (kind == 0) (source as kotlinx.coroutines.flow.Flow<Any?>).collect(collector) else collector.emit(source)
    }
}
