package tunnel

import app.ads4.NetworkProbe
import app.remote.RemoteInterface
import kotlinx.coroutines.CoroutineScope
import net.talnetia.app.service.models.TunOptions
import kotlin.coroutines.Continuation

/**
 * Opens the tun device through the service: startService with [options] and [time], then waits
 * for the start's result (1 on success). [completion] is the shrunk form's continuation slot;
 * callers pass null.
 */
class TunDeviceTask(
    val remote: Any,
    completion: Continuation<Any?>?,
    val options: TunOptions,
    val time: Long,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        NetworkProbe.awaitResult<Long> { (remote as RemoteInterface).startService(options, time, it) }
}
