package app.remote

import kotlinx.coroutines.flow.MutableStateFlow
import net.talnetia.app.service.models.NotificationParams

/** The texts the client wants on the tunnel's notification; null for the defaults. */
object NotificationState {
    val params = MutableStateFlow<NotificationParams?>(null)

    fun update(value: NotificationParams?) {
        params.value = value
    }
}
