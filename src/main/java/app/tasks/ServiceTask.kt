/*
 * Runs on a coroutine scope to report the quick-setup outcome held in first. A failure is logged
 * and its message is sent in chunks through the RemoteInterfaceStub in second to the CallbackStub
 * in third. A success is logged and completes the StartedListener in fourth.
 */
package app.tasks

import app.logging.AppLogger
import app.quicksetup.QuickSetupFailure
import app.quicksetup.QuickSetupSuccess
import app.remote.CallbackStub
import app.remote.RemoteInterfaceStub
import app.remote.StartedListener
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 11 delivers a quick-setup outcome: a failure's message goes to the callback in chunks, a
 * success tells the started listener.
 */
class ServiceTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any other value of first does nothing. If a slot holds a different type, its cast throws
        // ClassCastException.
        when (val outcome = first) {
            is QuickSetupFailure -> {
                AppLogger.log("Quick setup failed; VPN start suppressed: ${outcome.message}")
                (second as RemoteInterfaceStub).sendChunks(third as CallbackStub, outcome.message)
            }
            is QuickSetupSuccess -> {
                AppLogger.log("Quick setup acknowledged: ${outcome.ack.proxies} proxies, ${outcome.ack.providers} providers")
                (fourth as StartedListener).onComplete()
            }
        }
        return Unit
    }
}
