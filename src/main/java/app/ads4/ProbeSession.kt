package app.ads4

import app.remote.LocalResultListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The ResultListener of one [NetworkProbe.awaitResult] call: its result resumes the waiting caller. */
class ProbeSession(private val continuation: CancellableContinuation<Nothing>) : LocalResultListener() {
    override fun onResult(result: Long) {
        @Suppress("UNCHECKED_CAST")
        if (continuation.isActive) (continuation as CancellableContinuation<Long>).resume(result)
    }
}
