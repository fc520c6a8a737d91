package tasks

import app.remote.RemoteInterface
import net.talnetia.app.service.models.NotificationParams
import kotlinx.coroutines.CoroutineScope

/** Hands [params] to the tunnel service behind [remote]. [completion] is the shrunk form's slot. */
class NotificationTask(val remote: Any?, completion: Any?, val params: NotificationParams) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (remote as RemoteInterface).updateNotification(params)
        return Unit
    }
}
