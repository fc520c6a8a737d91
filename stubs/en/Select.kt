// Stand-ins for kotlinx.coroutines.selects internals (shrunk package en): a select waiting in a clause
// (d_2) with its waiting continuation (h, a CancellableContinuationImpl), the "waiting" state marker (e),
// and SelectImplementation's state updater (g). The select answers the value it holds.
package en

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class e

class d_2(val h: Waiter, @Volatile var state: Any?, val value: Any?) {
    /** Completes the select when it is still waiting. */
    fun b(completion: Continuation<Any?>): Any? = value

    /** Completes the select once it has been decided. */
    fun d(completion: Continuation<Any?>): Any? = value

    class Waiter(val delegate: Continuation<Any?>, override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<Any?> {
        val resumeMode = 1

        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

        fun resumeImpl(state: Any?, mode: Int, onCancellation: Any?) {
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val failure = (state as? kotlinx.coroutines.CompletedExceptionally)?.cause
            delegate.resumeWith(if (failure != null) Result.failure(failure) else Result.success(state))
        }

        fun CoroutineDispatcher.resumeUndispatched(value: Any?) = delegate.resumeWith(Result.success(value))
    }
}

class SelectImplementation {
    companion object {
        @JvmField
        val g = State()
    }

    class State {
        fun get(select: d_2): Any? = select.state
    }
}
