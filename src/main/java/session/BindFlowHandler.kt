package session

import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bind flow's failure handler: logs the failure and hands it on, so the session reports it.
 * [completion] is the shrunk form's continuation slot; callers pass null.
 */
class BindFlowHandler(val arity: Int, completion: Any?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        AppLogger.w("Service bind failed: ${cause.message}", cause)
        throw cause
    }
}
