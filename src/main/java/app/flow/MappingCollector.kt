package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands values on to [downstream]. Kind 4 passes only non-null values, so a null start value
 * (a connection state that has no answer yet) is waited past.
 */
class MappingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 4 && value == null) return
        downstream.emit(value)
    }
}
