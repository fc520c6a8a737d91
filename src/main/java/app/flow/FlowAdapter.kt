/*
 * Wraps an upstream flow, and each collect call passes the downstream collector into a wrapper
 * chosen by kind before collecting upstream into that wrapper. Kinds 1 and 2 build a fresh IntRef
 * on every collect, so repeated collections never share it; kind 2 also makes a fresh owner object
 * that ties an abort to this one collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowAdapter(
    val upstream: Flow<Any?>,
    val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val mapping = MappingCollector(collector, 0)
                upstream.collect(mapping)
            }
            1 -> {
                val ref = kotlin.jvm.internal.Ref.IntRef()
                val guard = zm.t_2(ref, collector, 4)
                upstream.collect(guard)
            }
            2 -> {
                // Collection is aborted from inside; only the abort raised for this owner is swallowed.
                val ref = kotlin.jvm.internal.Ref.IntRef()
                val owner = Any()
                try {
                    upstream.collect(an.e0_2(ref, collector, owner))
                } catch (e: AbortFlowException) {
                    // The check is by identity (!==), so an abort that carries any other owner,
                    // such as one from another adapter's collection, is rethrown for its own
                    // catch.
                    if (e.owner !== owner) throw e
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and uses mode 4 instead of the mode 0
                // of kind 0.
                val observer = MappingCollector(collector, 4)
                upstream.collect(observer)
            }
        }
    }
}
