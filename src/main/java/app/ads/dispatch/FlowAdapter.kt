/*
 * Adapts three kinds of source into a Flow, chosen by kind: kind 0 collects another Flow through a
 * MappingCollector, kind 1 emits the stored value once, and any other kind runs the stored suspend
 * block as the flow body on every collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.dispatch

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import app.flow.MappingCollector

class FlowAdapter(val source: Any?, val kind: Int) : Flow<Any?> {

   /**
    * The block form passes kind 2, so it always takes the else branch in collect.
    */
   constructor(function: suspend FlowCollector<Any?>.() -> Unit) : this(function, 2)

   override suspend fun collect(collector: FlowCollector<Any?>) {
      when (this.kind) {
         0 -> (this.source as Flow<*>).collect(MappingCollector(collector, 1))
         1 -> collector.emit(this.source)
         else -> {
            // Runs the block against a collector bound to the caller's context, as flow {} does.
            val safeCollector = SafeCollector(collector, coroutineContext)
            try {
               @Suppress("UNCHECKED_CAST")
               (this.source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
            } finally {
               safeCollector.releaseIntercepted()
            }
         }
      }
   }
}
