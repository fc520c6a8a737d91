package app.ads.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// Type 0 runs the holder's transform for a single value; any other type collects the holder's
// flow and restarts the transform for every new value.
internal class ScopeLaunchContinuation(
    private val type: Int,
    private val owner: ScopedFlowHolder,
    private val flow: FlowCollector<Any?>,
    private val value: Any? = null,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (type == 0) {
            owner.transform(flow, value)
        } else {
            // A new job reference per collection, so a restart cancels only transforms this
            // collector launched.
            val collector: FlowCollector<Any?> = RestartingCollector(Ref.ObjectRef<Job?>(), scope, owner, flow)
            owner.flow.collect(collector)
        }
    }

}
