/*
 * Turns each RemoteInterface call into one binder transaction. Every member goes through call,
 * which writes the interface token and then the member's arguments. It transacts with the remote
 * binder, rethrows any exception the remote side wrote, and reads the typed result from the reply.
 * Booleans travel as ints, and a parcelable argument is preceded by a 1/0 presence flag.
 */
package app.remote

import android.os.IBinder
import android.os.Parcel
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions

/**
 * The client's side of a [RemoteInterface] living in another process: each member transacts its
 * code (1-15, declaration order) with the parcel layout [RemoteInterfaceStub.onTransact] reads.
 */
class RemoteServiceProxy : RemoteInterface {
    /**
     * Must be assigned before asBinder or any call, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: IBinder

    override fun asBinder(): IBinder = service

    /**
     * The result is read inside try, so it is taken before finally recycles both parcels. The
     * parcels are recycled even when transact, readException or the read lambda throws.
     */
    private fun <R> call(code: Int, write: Parcel.() -> Unit, read: Parcel.() -> R): R {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR)
            data.write()
            service.transact(code, data, reply, 0)
            // Rethrows an exception the remote side wrote into the reply, before any result is
            // read.
            reply.readException()
            return reply.read()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    /**
     * Overload for calls with no result; the empty read lambda makes them return Unit.
     */
    private fun call(code: Int, write: Parcel.() -> Unit) = call(code, write) {}

    override fun performAction(data: String, callback: CallbackStub) = call(1) {
        writeString(data)
        writeStrongBinder(callback.asBinder())
    }

    override fun quickStart(initParamsString: String, setupParamsString: String, callback: CallbackStub, onStarted: StartedListener) =
        call(2) {
            writeString(initParamsString)
            writeString(setupParamsString)
            writeStrongBinder(callback.asBinder())
            writeStrongBinder(onStarted.asBinder())
        }

    override fun updateNotification(params: NotificationParams?) = call(3) {
        // A null params is written as 0 alone; otherwise 1 is written, then the parcel. The stub
        // reads the flag first to tell the two apart.
        if (params == null) {
            writeInt(0)
        } else {
            writeInt(1)
            params.writeToParcel(this, 0)
        }
    }

    override fun startService(options: TunOptions, l: Long, result: ResultListener) = call(4) {
        // options is non-null here, but the 1 presence flag is still written before the
        // parcelable.
        writeInt(1)
        options.writeToParcel(this, 0)
        writeLong(l)
        writeStrongBinder(result.asBinder())
    }

    override fun stopService(result: ResultListener) = call(5) { writeStrongBinder(result.asBinder()) }

    override fun setEventListener(listener: EventListener2?) = call(6) { writeStrongBinder(listener?.asBinder()) }

    /**
     * Each flag is written as 1 for true and 0 for false. A reply int of 1 becomes true, 0 becomes
     * false.
     */
    override fun acceptDisclosure(flagA: Boolean, flagB: Boolean): Boolean = call(7, {
        writeInt(if (flagA) 1 else 0)
        writeInt(if (flagB) 1 else 0)
    }) { readInt() != 0 }

    override fun getRunTime(): Long = call(8, {}) { readLong() }

    /**
     * The !! throws NullPointerException if the service replies with a null string; drainEvents
     * below does the same.
     */
    override fun getTunnelState(): String = call(9, {}) { readString()!! }

    override fun getUptime(): Long = call(10, {}) { readLong() }

    override fun updateEventConfig(data: String) = call(11) { writeString(data) }

    override fun setPresence(data: String) = call(12) { writeString(data) }

    override fun drainEvents(): String = call(13, {}) { readString()!! }

    override fun applySessionPolicy(data: String): Boolean = call(14, { writeString(data) }) { readInt() != 0 }

    override fun isReady(): Boolean = call(15, {}) { readInt() != 0 }
}
