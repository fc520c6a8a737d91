package app.ads.dispatch

import app.logging.AppLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/** The core's answer to a listener's proxies request: resumes [continuation] once the answer came. */
class ProxyResolver(
    val scope: CoroutineScope,
    val continuation: CancellableContinuation<Unit>,
    val listenerName: String,
) : (Any?) -> Any? {
    override fun invoke(reply: Any?): Any? {
        AppLogger.log("[$listenerName] proxies: $reply")
        if (continuation.isActive) continuation.resume(Unit)
        return Unit
    }
}
