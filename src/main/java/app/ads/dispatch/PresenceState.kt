package app.ads.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/** The gateway presence record a client set, with the elapsed-time base it is anchored on. */
object PresenceState {
    @Volatile
    var current: JSONObject? = null

    /** elapsedRealtime of the last full success. */
    @Volatile
    var base = 0L

    @Volatile
    var lastFullSuccessMs = 0L

    /** Ticks on every change. */
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun clear() {
        current = null
        base = 0L
        lastFullSuccessMs = 0L
        flow.tryEmit(Unit)
    }
}
