package hsdpclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.IInterface
import java.util.concurrent.CopyOnWriteArrayList

/** Turns the bound binder into the service interface. */
fun interface BinderAdapter {
    fun asInterface(binder: IBinder): IInterface
}

/** Binds to the HSDP service at [intent] and runs tasks once it is connected. */
class ConnectionManager(
    @JvmField val context: Context,
    @JvmField val intent: Intent,
    @JvmField val binderAdapter: BinderAdapter,
) {
    @JvmField var service: IInterface? = null
    @JvmField var binding = false
    @JvmField val pendingTasks = ArrayList<Runnable>()
    @JvmField var connection: ServiceConnection? = null
    @JvmField val listeners = CopyOnWriteArrayList<HsdpClient>()
    @JvmField val deathRecipient = IBinder.DeathRecipient { service = null }
}

/** The connection of [manager]'s bind. */
class ServiceConnection(@JvmField val manager: ConnectionManager, private val kind: Int) : android.content.ServiceConnection {
    /** Runs the connected callback (DispatchRunnable kind 6): the service is set and the queued tasks run. */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder) =
        com.google.common.util.concurrent.DispatchRunnable(6, this, binder).run()

    override fun onServiceDisconnected(name: ComponentName?) {
        manager.service = null
    }
}

/** The callback the service answers a session call on. */
interface ClientCallback : IInterface

/** A client of the HSDP service through [connectionManager]. */
class HsdpClient(@JvmField val connectionManager: ConnectionManager, @JvmField val callback: ClientCallback?)
