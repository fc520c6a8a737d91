package app.ads.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow and the transform each of its values goes through (the latest value's transform wins). */
internal class ScopedFlowHolder(
    val flow: Flow<Any?>,
    private val block: suspend FlowCollector<Any?>.(Any?) -> Unit,
) {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?) = collector.block(value)
}
