// Stand-in for a kotlinx.coroutines.flow operator's collector under its shrunk name zm.t_2 (counter, downstream, kind); hands values on.
package zm

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class t_2(val counter: Ref.IntRef, val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
