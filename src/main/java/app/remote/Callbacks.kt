/*
 * Defines binder callback interfaces, each with two sides. A LocalCallback subclass receives
 * transaction 1 in this process and unpacks the parcel into the interface call. A CallbackProxy
 * subclass packs the same arguments into a parcel for a binder in another process. Both sides of
 * one interface share a descriptor, written as the interface token and enforced on receipt, so
 * argument order in call and dispatch must match. asStartedListener uses the local object when the
 * binder lives here, otherwise it wraps the binder in a VoidStub.
 */
package app.remote

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** "IResultInterface": the result of a start or stop. */
interface ResultListener : IInterface {
    fun onResult(result: Long)
}

/** "ICallbackInterface": receives a text in chunks; [done] is called once a chunk is taken. */
interface CallbackStub : IInterface {
    fun sendChunk(chunk: String, isLast: Boolean, done: StartedListener)
}

typealias RemoteCallback = CallbackStub

/** "IVoidInterface": a call without arguments, such as "started" or "chunk taken". */
interface StartedListener : IInterface {
    fun onComplete()
}

/** "IEventInterface": the core's events. */
interface EventListener2 : IInterface {
    fun onEvent(event: String)
}

private const val RESULT = "net.talnetia.app.service.IResultInterface"
private const val CALLBACK = "net.talnetia.app.service.ICallbackInterface"
private const val VOID = "net.talnetia.app.service.IVoidInterface"
private const val EVENT = "net.talnetia.app.service.IEventInterface"

/** A callback living in this process: registered under its descriptor and fed by transaction 1. */
abstract class LocalCallback(private val descriptor: String) : Binder(), IInterface {
    init {
        // attachInterface lets queryLocalInterface with the same descriptor return this object
        // directly, which asStartedListener relies on.
        attachInterface(this, descriptor)
    }

    override fun asBinder(): IBinder = this

    protected abstract fun dispatch(data: Parcel)

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only FIRST_CALL_TRANSACTION is dispatched; every other code goes to Binder's default
        // handling.
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(descriptor)
        dispatch(data)
        // reply is null for one-way calls, so the no-exception marker is written only when a reply
        // is expected.
        reply?.writeNoException()
        return true
    }
}

/** The calling side of a callback that lives in another process. */
abstract class CallbackProxy(private val descriptor: String) : IInterface {
    /**
     * remote must be set before any call; reading it earlier throws because the lateinit property
     * is uninitialized.
     */
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote

    protected fun call(write: Parcel.() -> Unit) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(descriptor)
            data.write()
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            // readException rethrows here an exception that the receiving side wrote into the
            // reply.
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}

abstract class LocalResultListener : LocalCallback(RESULT), ResultListener {
    override fun dispatch(data: Parcel) = onResult(data.readLong())
}

abstract class LocalCallbackStub : LocalCallback(CALLBACK), CallbackStub {
    /**
     * Reads the chunk text, the last flag as an int (nonzero means true) and the done binder, in
     * the order CallbackHolderStub writes them.
     */
    override fun dispatch(data: Parcel) =
        sendChunk(data.readString()!!, data.readInt() != 0, asStartedListener(data.readStrongBinder()))
}

abstract class LocalStartedListener : LocalCallback(VOID), StartedListener {
    override fun dispatch(data: Parcel) = onComplete()
}

abstract class LocalEventListener : LocalCallback(EVENT), EventListener2 {
    override fun dispatch(data: Parcel) = onEvent(data.readString()!!)
}

class ResultStub : CallbackProxy(RESULT), ResultListener {
    override fun onResult(result: Long) = call { writeLong(result) }
}

class CallbackHolderStub : CallbackProxy(CALLBACK), CallbackStub {
    override fun sendChunk(chunk: String, isLast: Boolean, done: StartedListener) = call {
        writeString(chunk)
        writeInt(if (isLast) 1 else 0)
        writeStrongBinder(done.asBinder())
    }
}

class VoidStub : CallbackProxy(VOID), StartedListener {
    override fun onComplete() = call {}
}

class EventStub : CallbackProxy(EVENT), EventListener2 {
    override fun onEvent(event: String) = call { writeString(event) }
}

fun asStartedListener(binder: IBinder): StartedListener =
    binder.queryLocalInterface(VOID) as? StartedListener ?: VoidStub().also { it.remote = binder }

/** Resumes [continuation] when called; kind 0 is the "chunk taken" acknowledgement. */
class ContinuationCallback(private val continuation: Continuation<Unit>, val kind: Int) : LocalStartedListener() {
    override fun onComplete() = continuation.resume(Unit)
}
