// Stand-in for a kotlinx.coroutines.flow operator's collector under its shrunk name an.e0_2 (counter, downstream, abort owner); hands values on.
package an

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class e0_2(val counter: Ref.IntRef, val downstream: FlowCollector<Any?>, val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
