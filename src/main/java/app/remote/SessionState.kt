package app.remote

import android.os.SystemClock
import app.ads4.TunnelController
import kotlinx.coroutines.sync.Mutex
import net.talnetia.app.service.models.TunOptions

/** The tunnel session of this process, shared by the service and its binder. */
object SessionState {
    /** Held while a tunnel starts or stops, so the two never interleave. */
    val startupMutex = Mutex()

    /** The running tunnel; the tile's state follows each change. */
    @Volatile
    var connection: TunnelConnection? = null
        set(value) {
            field = value
            TunnelController.refresh()
        }

    /** True while a stop is under way. */
    @Volatile
    var stopping = false

    /** The options of the running tunnel. */
    @Volatile
    var tunOptions: TunOptions? = null

    /** The options a client gave with startService, for the next start. */
    @Volatile
    var options: TunOptions? = null

    /** elapsedRealtime of the start, 0 when stopped. */
    @Volatile
    var startedAt = 0L

    @Volatile
    var lastActiveAt = 0L

    @Volatile
    var started = false

    @Volatile
    var running = false

    /** Counts the starts of this process. */
    @Volatile
    var generation = 0

    /** Tells whether the tunnel carries traffic; null while nothing can tell. */
    @Volatile
    var readiness: (() -> Boolean)? = null

    val stateHolder = NotificationState

    /** Milliseconds since the start, 0 when stopped. */
    val duration: Long
        get() = if (startedAt > 0L) (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L) else 0L
}
