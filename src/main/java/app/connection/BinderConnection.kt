package app.connection

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.ads4.ActionFunction
import app.core.AppHolder
import app.remote.RemoteInterface
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A bound-service connection. [state] binds on first use and holds the latest
 * (mapped binder, failure message) pair; null until the first answer arrives.
 */
class BinderConnection<T>(
    private val context: () -> Context?,
    val intent: (Context) -> Intent,
    val mapper: (IBinder) -> T,
) {
    /** The latest pair: (binder mapped by [mapper], null) when connected, (null, message) when not. */
    val awaiter = MutableStateFlow<Pair<T?, Any?>?>(null)

    /** True from the bind call until the connection is lost or dropped. */
    val bound = AtomicBoolean(false)

    /** Told the message when the connection fails or is lost. */
    var callback: ((Any?) -> Unit)? = null

    @Volatile
    private var connection: ServiceConnection? = null
    @Volatile
    private var boundContext: Context? = null

    /** Starts the bind if there is none, then gives the pairs. */
    val state: MutableStateFlow<Pair<T?, Any?>?>
        get() {
            if (bound.compareAndSet(false, true)) bind()
            return awaiter
        }

    private fun bind() {
        awaiter.value = null
        val ctx = context()
        if (ctx == null) {
            lost(BIND_FAILED)
            return
        }
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                if (connection !== this) return
                if (service == null) lost(BIND_FAILED) else awaiter.value = Pair(mapper(service), null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                if (connection === this) lost(DISCONNECTED)
            }

            override fun onBindingDied(name: ComponentName?) {
                if (connection === this) lost(DISCONNECTED)
            }

            override fun onNullBinding(name: ComponentName?) {
                if (connection === this) lost(BIND_FAILED)
            }
        }
        connection = conn
        boundContext = ctx
        val started = runCatching { ctx.bindService(intent(ctx), conn, Context.BIND_AUTO_CREATE) }
        if (!started.getOrDefault(false)) lost(started.exceptionOrNull()?.message ?: BIND_FAILED)
    }

    /** Waiters get (null, message), then the service is unbound, [callback] told and [bound] cleared. */
    private fun lost(message: String) {
        awaiter.value = Pair(null, message)
        unbind()
        callback?.invoke(message)
        bound.set(false)
    }

    fun unbind() {
        val conn = connection ?: return
        connection = null
        runCatching { boundContext?.unbindService(conn) }
        boundContext = null
    }

    /** Drops the binding; the next use of [state] binds anew. */
    fun reset() {
        unbind()
        awaiter.value = null
        bound.set(false)
    }

    companion object {
        const val BIND_FAILED = "Unable to bind service"
        const val DISCONNECTED = "Service disconnected"
    }
}

/** The connection to the tunnel service, its binder mapped to a [RemoteInterface] (ActionFunction kind 0). */
fun BinderConnection(): BinderConnection<RemoteInterface> = BinderConnection(
    { AppHolder.application },
    { Intent().setComponent(ComponentName(it, "net.talnetia.app.service.RemoteService")) },
    { ActionFunction(0).invoke(it) as RemoteInterface },
)
