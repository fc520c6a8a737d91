package flowcollect

import app.ads.coroutine.FlowAbortException
import kotlinx.coroutines.flow.FlowCollector

/** Hands values on to [downstream] while [predicate] holds; at the first that fails, aborts the collection. */
class WhileCollector(private val predicate: Function2<*, *, *>, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        if ((predicate as suspend (Any?) -> Boolean)(value)) downstream.emit(value) else throw FlowAbortException(this)
    }
}
