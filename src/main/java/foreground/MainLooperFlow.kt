package foreground

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.Executor

/** Runs on the main thread's looper. */
val mainLooperDispatcher: CoroutineDispatcher =
    Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()

/**
 * A flow on the main looper: with one argument, the values a flow block emits; with a flow and
 * kind 0, that flow's values collected upstream on the main looper.
 */
class MainLooperFlow private constructor(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    @Suppress("UNCHECKED_CAST")
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(flow<Any?> { block(this) }.flowOn(mainLooperDispatcher))

    @Suppress("UNCHECKED_CAST")
    constructor(source: Flow<*>, kind: Int) : this((source as Flow<Any?>).flowOn(mainLooperDispatcher))
}
