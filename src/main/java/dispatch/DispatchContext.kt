package dispatch

/** The coroutine context (dispatcher) work is run on. */
typealias DispatchContext = kotlin.coroutines.CoroutineContext
