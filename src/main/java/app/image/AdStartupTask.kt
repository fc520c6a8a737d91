package app.image

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.connection.BinderConnection
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Binds the service [intent] names and sends (binder, null) when it connects and (null, message)
 * when it is lost; unbinds when the flow ends. A refused bind fails the flow. [completion] is the
 * shrunk form's continuation slot; callers pass null.
 */
class AdStartupTask(
    val application: Context,
    val intent: (Context) -> Intent,
    completion: Any?,
) : suspend (ProducerScope<Pair<IBinder?, Any?>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Pair<IBinder?, Any?>>) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                scope.trySend(Pair(service, if (service == null) BinderConnection.BIND_FAILED else null))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                scope.trySend(Pair(null, BinderConnection.DISCONNECTED))
            }

            override fun onNullBinding(name: ComponentName?) {
                scope.trySend(Pair(null, BinderConnection.BIND_FAILED))
            }
        }
        if (!application.bindService(intent(application), connection, Context.BIND_AUTO_CREATE)) {
            runCatching { application.unbindService(connection) }
            throw IllegalStateException(BinderConnection.BIND_FAILED)
        }
        scope.awaitClose { runCatching { application.unbindService(connection) } }
    }
}
