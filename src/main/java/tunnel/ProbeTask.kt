package tunnel

import app.ads.dispatch.ExtendedNotificationParams
import app.remote.NotificationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the notification the client asked for each time it changes, as the foreground
 * notification shows it. [completion] is the shrunk form's continuation slot; callers pass null.
 */
class ProbeTask(val kind: Int, completion: Any?, val arity: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        NotificationState.params.collect { collector.emit(ExtendedNotificationParams(it)) }
    }
}
