package tunnel

import app.media.util.NotificationModels
import app.remote.NotificationState
import kotlinx.coroutines.flow.FlowCollector
import net.talnetia.app.service.models.NotificationParams

/**
 * Emits the notification the client asked for each time it changes, as the foreground
 * notification shows it; none asked for gives a blank title, which shows the app name.
 * [completion] is the shrunk form's continuation slot; callers pass null.
 */
class ProbeTask(val kind: Int, completion: Any?, val arity: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        NotificationState.params.collect { collector.emit(NotificationModels.fromParams(it ?: NotificationParams(""))) }
    }
}
