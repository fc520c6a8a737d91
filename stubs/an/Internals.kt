// Stand-ins for kotlinx.coroutines.flow.internal under the shrunk package an: a ChannelFlow (g) that
// collects into a producer, a ChannelFlowOperator (h) that collects into a collector, and a collector
// that drops every value (w_2.b).
package an

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class g(val source: Flow<Any?>) {
    suspend fun c(scope: ProducerScope<Any?>) = source.collect { scope.send(it) }
}

class h(val source: Flow<Any?>) {
    suspend fun i(collector: FlowCollector<Any?>) = source.collect(collector)
}

object w_2 {
    @JvmField
    val b = FlowCollector<Any?> { }
}
