// Stand-ins for kotlinx.coroutines.flow operators under their shrunk names: v_2 (kind 0 catch, kind 6
// combine), p_2 (onStart) and g (distinctUntilChanged with an equivalence).
package zm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
class v_2(val kind: Int, val source: Any?, val operation: Any?) : Flow<Any?> by when (kind) {
    0 -> (source as Flow<Any?>).catch { (operation as suspend (FlowCollector<Any?>, Throwable) -> Unit)(this, it) }
    else -> combine((source as Array<Flow<*>>).toList()) { (operation as suspend (Array<Any?>) -> Any?)(it as Array<Any?>) }
}

@Suppress("UNCHECKED_CAST")
class p_2(val action: Any?, val source: Flow<*>) : Flow<Any?> by (source as Flow<Any?>).onStart({ (action as suspend (Any?) -> Any?)(this) })

@Suppress("UNCHECKED_CAST")
class g(val source: Flow<*>, val areEquivalent: (Any?, Any?) -> Boolean) : Flow<Any?> by (source as Flow<Any?>).distinctUntilChanged(areEquivalent)
