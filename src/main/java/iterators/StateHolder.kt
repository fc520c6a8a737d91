package iterators

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Holds a started-but-unrun coroutine ([job]) and what it ended with ([result]). */
class StateHolder : Continuation<Any?> {
    var job: Continuation<Unit>? = null
    var result: Result<Any?>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
    }
}
