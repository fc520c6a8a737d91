package app.ads.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

// Cancels and waits for the transform still running for the previous value before starting one for the new value.
internal class RestartingCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val owner: ScopedFlowHolder,
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Joining before launching keeps at most one transform running, so the old and new values
        // never overlap.
        jobRef.element?.run {
            this.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            this.join()
        }
        // UNDISPATCHED starts the transform in the caller's thread, so it runs up to its first
        // suspension before emit returns.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ScopeLaunchContinuation(0, owner, upstream, value).invoke(this)
        }
    }
}
