package app.ads.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow

/** The event config a client set, the keys seen under it, and the events queued for the client. */
object IdleStateHolder {
    @Volatile
    var updatedAt = 0L

    @Volatile
    var config: String? = null

    val seenKeys = HashSet<String>()

    val eventQueue = ArrayList<Any?>()

    /** Ticks when the config changes, so watchers start over with it. */
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refresh() {
        changes.tryEmit(Unit)
    }
}
