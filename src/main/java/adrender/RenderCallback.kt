package adrender

import ads_mobile_sdk.AdRenderTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/** A renderer's answer for [renderTask]: resumes the load with the outcome, once ([resumed] is shared with the caller). */
class RenderCallback(
    val renderTask: AdRenderTask,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<Any?>
) {
    fun onRendered(outcome: Any?) {
        if (!resumed.getAndSet(true)) continuation.resumeWith(Result.success(outcome))
    }
}
