package app.remote

import android.os.Binder
import android.os.IInterface
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions

/**
 * The tunnel service's binder interface ("net.talnetia.app.service.IRemoteInterface"), one
 * transaction code per member in declaration order (1-15). [RemoteInterfaceStub] is the service's
 * side; [RemoteServiceProxy] the client's side of a binder from another process.
 */
interface RemoteInterface : IInterface {
    fun performAction(data: String, callback: CallbackStub)

    fun quickStart(initParamsString: String, setupParamsString: String, callback: CallbackStub, onStarted: StartedListener)

    fun updateNotification(params: NotificationParams?)

    fun startService(options: TunOptions, l: Long, result: ResultListener)

    fun stopService(result: ResultListener)

    fun setEventListener(listener: EventListener2?)

    fun acceptDisclosure(flagA: Boolean, flagB: Boolean): Boolean

    fun getRunTime(): Long

    fun getTunnelState(): String

    fun getUptime(): Long

    fun updateEventConfig(data: String)

    fun setPresence(data: String)

    fun drainEvents(): String

    fun applySessionPolicy(data: String): Boolean

    fun isReady(): Boolean

    /** The service's own start and stop entry points, which the binder's startService/stopService reach. */
    abstract class Stub : Binder() {
        abstract fun startTunnel(
            configContent: String,
            stateBytes: ByteArray?,
            blockedHosts: Array<String>?,
            bypassDomains: Array<String>?,
            resultListener: ResultListener,
        )

        abstract fun stopTunnel(resultListener: ResultListener)
    }

    companion object {
        const val DESCRIPTOR = "net.talnetia.app.service.IRemoteInterface"
    }
}
