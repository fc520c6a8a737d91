package traffic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Bytes the tunnel carried up and down; [updates] gives (uploaded, downloaded) on every change. */
object TrafficMonitor {
    val updates = MutableStateFlow(Pair(0L, 0L))

    var uploaded: Long
        get() = updates.value.first
        set(value) = updates.update { it.copy(first = value) }

    var downloaded: Long
        get() = updates.value.second
        set(value) = updates.update { it.copy(second = value) }
}
