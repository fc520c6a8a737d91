package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Emits events to the flow's collectors without suspending; the last 16 are replayed. */
class EventSink {
    private val flow = MutableSharedFlow<Any?>(replay = 16)

    val events: SharedFlow<Any?> get() = flow

    fun emit(event: Any?) {
        flow.tryEmit(event)
    }
}
