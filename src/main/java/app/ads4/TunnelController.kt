package app.ads4

import app.remote.SessionState
import com.bumptech.glide.e
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The tunnel's state for the quick-settings tile; [status] is PENDING until [runLocked] has read it,
 * then [refresh] follows each change of the session's connection.
 */
object TunnelController {
    private val lock = Semaphore(1)
    private val state = MutableStateFlow(TileState.PENDING)

    val status: StateFlow<TileState> = state

    /**
     * Reads whether the tunnel runs into [status], under [lock]: label 0 takes the lock (it may
     * suspend, [FlowContinuation] resumes here with label 1), then the state is read and the lock
     * given back.
     */
    fun runLocked(completion: Continuation<Any?>): Any? {
        val cont = if (completion is FlowContinuation && completion.labelBits < 0) {
            completion.labelBits -= Int.MIN_VALUE
            completion
        } else {
            FlowContinuation(this, completion)
        }
        when (cont.labelBits) {
            0 -> {
                cont.flow = lock
                cont.labelBits = 1
                val acquired = (suspend { lock.acquire() }).startCoroutineUninterceptedOrReturn(cont)
                if (acquired === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            else -> e.w(cont.result)
        }
        try {
            refresh()
        } finally {
            lock.release()
        }
        return Unit
    }

    /** Reads whether the tunnel runs into [status]. */
    fun refresh() {
        state.value = if (SessionState.connection?.isAlive == true) TileState.START else TileState.STOP
    }
}
