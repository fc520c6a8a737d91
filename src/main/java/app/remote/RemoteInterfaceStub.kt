/*
 * Receives Binder transactions for the remote tunnel interface and routes each numbered code to a
 * method that forwards work to Core, the RemoteService, or the state holders SessionState,
 * IdleState and PresenceState. onTransact checks the interface token, reads arguments in the order
 * the caller wrote them, and wraps each incoming listener binder in a local stub when it is not
 * already one. It writes a no-exception header before any return value. Starting the tunnel,
 * stopping it and sending refusal chunks run in coroutines on the service scope, so those calls
 * return before the work ends and report back through listener callbacks.
 */
package app.remote

import android.content.Context
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import app.ads.dispatch.IdleState
import app.ads.dispatch.PresenceState
import app.ads4.ActionFunction
import app.logging.AppLogger
import app.common.AppRandom
import app.dispatch3.PrependDispatchWrapper
import app.format.ByteFormatter
import app.media.util.MediaUtils
import app.media.util.parseSessionPolicy
import app.mediation.dispatch.AdapterDispatcher
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import net.talnetia.app.core.Core
import net.talnetia.app.service.RemoteService
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions
import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the RemoteService that methods launch coroutines on and read preferences from. Calls from
 * other processes run on Binder pool threads, which is why some shared state below is touched
 * inside synchronized blocks.
 */
class RemoteInterfaceStub(
    val service: RemoteService
) : Binder(), RemoteInterface {

    /**
     * Registering under this descriptor makes queryLocalInterface with the same string return this
     * object, so a caller in the same process gets it directly instead of a proxy. The string must
     * match the token checked in onTransact.
     */
    init { attachInterface(this, "net.talnetia.app.service.IRemoteInterface") }

    // Sends the data to the callback chunk by chunk, waiting for each chunk before the next one.
    suspend fun sendChunks(callback: CallbackStub, data: String) {
        // The loop needs the whole list up front so it can compare each position with lastIndex
        // and flag the final chunk.
        val chunks = d_2.h(data)
        var index = 0
        // Each iteration suspends until the continuation handed to ContinuationCallback is
        // resumed, so chunks go out strictly one after another. An empty list sends nothing, and a
        // single chunk is sent with isLast true.
        for (chunk in chunks) {
            val isLast = index == chunks.lastIndex
            index++
            suspendCancellableCoroutine<Unit> { continuation ->
                callback.sendChunk(chunk, isLast, ContinuationCallback(continuation, 0))
            }
        }
    }

    override fun asBinder(): IBinder = this

    override fun performAction(data: String, callback: CallbackStub) {
        // The label only describes the payload. The raw data string is dispatched unchanged
        // whether or not it parses.
        val actionLabel = if (data.isBlank()) "<empty action payload>"
        else {
            // A parse exception is swallowed, so malformed text is still dispatched, just with a
            // placeholder label.
            val element = runCatching { c_2.r(data) }.getOrNull()
            if (element == null) {
                "<unparsable action payload>"
            } else if (element !is JsonObject) {
                "<action payload is not an object>"
            } else {
                val obj = element.asJsonObject
                // Either lookup returning null gets its own placeholder, so an object payload
                // always produces a label shaped like method#id.
                val method = c_2.i(obj, "method") ?: "<no method>"
                val id = c_2.i(obj, "id") ?: "<no id>"
                "$method#$id"
            }
        }
        Core.dispatchAction(data, ActionFunction(17, actionLabel, service, callback
        ))
    }

    override fun quickStart(
        initParamsString: String,
        setupParamsString: String,
        callback: CallbackStub,
        onStarted: StartedListener
    ) {
        // A fresh 16-byte nonce is drawn on every call, and ByteFormatter turns each byte into
        // text, joined with no separator. The same nonce goes into the setup JSON and to
        // AdapterDispatcher, which ties the two together.
        val nonceBytes = ByteArray(16).also { AppRandom.random.nextBytes(it) }
        val nonce = nonceBytes.joinToString("", transform = ByteFormatter(3))

        // Only a JSON object is accepted; the listed keys are stripped and the quick-setup markers added.
        val quickSetupParams: String? = when {
            // A blank string, text that fails to parse, or JSON that is an array or a primitive
            // all end as null and take the refusal path below.
            !setupParamsString.isBlank() -> {
                val json = runCatching { c_2.r(setupParamsString) }.getOrNull()
                if (json is JsonObject) {
                    json.asJsonObject.apply {
                        // The keys are removed before the markers are added, so the caller cannot
                        // supply its own values for them. If a listed key matches a marker name,
                        // the marker added afterward wins.
                        AppRandom.REQUIRED_KEYS.forEach { remove(it) }
                        addProperty("quick-setup", "quick-setup-v1")
                        addProperty("quick-setup-nonce", nonce)
                        addProperty("require-proxy-source", true)
                    }.toString()
                } else {
                    null
                }
            }
            else -> null
        }

        // On refusal Core.start is never called and onStarted is never invoked. The caller learns
        // of the refusal only through the chunked message sent to its callback.
        if (quickSetupParams == null) {
            AppLogger.log("Quick setup failed; VPN start suppressed: quick setup refused: unusable setup params")
            // sendChunks suspends, so it needs a coroutine. Launching it on the service scope lets
            // this Binder call return at once.
            service.launch {
                sendChunks(callback, "quick setup refused: unusable setup params")
            }
            return
        }

        // The init params pass through untouched; only the setup params were rewritten.
        Core.start(initParamsString, quickSetupParams,
            AdapterDispatcher(nonce, service, this, callback, onStarted, 19))
    }

    override fun setEventListener(listener: EventListener2?) {
        // Logs true when the listener is null, meaning the listener is removed; the Dart side
        // still gets the events.
        AppLogger.log("RemoveEventListener ${listener == null}")
        // A null listener is still wrapped and installed, so Core is handed a new handler on every
        // call. The wrapper receives the null together with the service.
        Core.setEventHandler(PrependDispatchWrapper(12, service, listener))
    }

    override fun updateNotification(params: NotificationParams?) {
        SessionState.stateHolder.update(params)
    }

    override fun updateEventConfig(data: String) {
        // The timestamp and config are set before verified is cleared and refresh runs.
        IdleState.lastSeen = SystemClock.elapsedRealtime()
        IdleState.config = data
        // The clear happens while holding the lock on the verified collection itself, so another
        // block synchronized on it cannot observe a half-cleared set.
        synchronized(IdleState.verified) {
            IdleState.verified.clear()
        }
        IdleState.refresh()
    }

    override fun getRunTime(): Long = SessionState.duration

    override fun startService(options: TunOptions, l: Long, result: ResultListener) {
        AppLogger.log("remote startService")
        // Options are stored in SessionState before the coroutine is launched, so they are in
        // place when startTunnel runs. The value l is passed through unchanged.
        SessionState.options = options
        service.launch {
            service.startTunnel(l, result)
        }
    }

    override fun getTunnelState(): String {
        // Any one of the three signals counts as running, so a positive duration alone is enough
        // to report running.
        val running = SessionState.started || SessionState.running || SessionState.duration > 0
        val status  = if (running) "running" else "stopped"
        // The reply is a JSON object string such as
        // {"capability":"tunnel-state-v1","reachable":true,"state":"stopped","run-time":0,...},
        // followed by the generation value.
        return JsonObject().apply {
            addProperty("capability", "tunnel-state-v1")
            addProperty("reachable", true)
            addProperty("state", status)
            addProperty("run-time", SessionState.duration)
            addProperty("generation", SessionState.generation)
        }.toString()
    }

    override fun setPresence(data: String) {
        // Locking on PresenceState serializes setPresence calls, so comparing with current and
        // updating base, lastFullSuccessMs and current happen as one step.
        synchronized(PresenceState) {
            // The record is kept only if every field is well-formed; otherwise presence is cleared.
            val parsed = runCatching { JSONObject(data) }.getOrNull()
            // Unparsable JSON, or an enabled field that is missing or false, clears presence.
            if (parsed != null && parsed.optBoolean("enabled")) {
                // The key must be exactly 64 characters from lowercase a-f and 0-9. The uid must
                // be positive, and install must be 8 to 32 ASCII letters or digits. Failing any
                // check falls through to the clear below.
                val keyPattern = Pattern.compile("[a-f0-9]{64}")
                val key = parsed.optString("key")
                if (keyPattern.matcher(key).matches()) {
                    if (parsed.optLong("uid") > 0L) {
                        val installPattern = Pattern.compile("[A-Za-z0-9]{8,32}")
                        val install = parsed.optString("install")
                        if (installPattern.matcher(install).matches()) {
                            val lastFullSuccessMs = parsed.optLong("lastFullSuccessMs")
                            val current = PresenceState.current
                            // Re-anchor the elapsed-time base for a new user or a newer success time.
                            if (current == null ||
                                current.optLong("uid") != parsed.optLong("uid") ||
                                lastFullSuccessMs > PresenceState.lastFullSuccessMs) {
                                // age is how long ago the last full success was on the wall clock,
                                // and it is moved onto the elapsedRealtime clock. Example: now at
                                // 500000 with a success 120000 ms ago gives base 380000. A future
                                // success time gives a negative age, which is clamped to 0 so base
                                // becomes now.
                                val age = System.currentTimeMillis() - lastFullSuccessMs
                                PresenceState.base = SystemClock.elapsedRealtime() - (if (age >= 0L) age else 0L)
                                PresenceState.lastFullSuccessMs = lastFullSuccessMs
                            }
                            PresenceState.current = parsed
                            // tryEmit does not suspend inside the lock. Whether the signal is kept
                            // depends on the flow's buffer.
                            PresenceState.flow.tryEmit(Unit)
                            // Returning here skips the clear at the end of the enabled branch.
                            return
                        }
                    }
                }
                PresenceState.clear()
            } else {
                PresenceState.clear()
            }
        }
    }

    override fun getUptime(): Long {
        val startMs = SessionState.startedAt
        // Milliseconds since the tunnel started, or -1 when it is not running.
        if (startMs <= 0L || !(SessionState.started || SessionState.running || SessionState.duration > 0)) return -1L
        // maxOf turns a startedAt later than the current clock into 0 instead of a negative value.
        // Example: started at 10000 and now 25000 gives 15000.
        return maxOf(SystemClock.elapsedRealtime() - startMs, 0L)
    }

    override fun acceptDisclosure(flagA: Boolean, flagB: Boolean): Boolean {
        // Presence is cleared whenever flagB is false. This happens before the acceptance check,
        // even if that check then passes.
        if (!flagB) PresenceState.clear()
        // With flagB the disclosure is stored as accepted; otherwise it must have been accepted before.
        val notAccepted = if (flagB) {
            // commit writes synchronously and returns false on failure. A failed write counts as
            // not accepted, so the call returns false.
            service.getSharedPreferences("whale_privacy", Context.MODE_PRIVATE).edit()
                .putBoolean("data_collection_disclosure_accepted_v2", true).commit().not()
        } else !MediaUtils.isDisclosureAccepted(service)
        if (notAccepted) return false
        // flagA reaches AppLogger.accept only after the disclosure check passes, and its result
        // becomes the reply.
        return AppLogger.accept(flagA)
    }

    override fun applySessionPolicy(data: String): Boolean {
        // A null from parseSessionPolicy rejects the data and leaves the service unchanged.
        // Otherwise the policy is applied and enforced before any attempt to persist it.
        val verified = parseSessionPolicy(data) ?: return false
        service.sessionPolicy = verified
        service.enforceSessionPolicy()
        // The stored JSON holds v, enabled, exempt and max_seconds. A failed commit leaves the
        // policy in force and only makes the return value false, so false here does not mean the
        // policy was ignored.
        val persisted = service.getSharedPreferences("connection_session_policy", Context.MODE_PRIVATE).edit()
            .putString("last_verified_policy_v1", Gson().toJson(mapOf(
                "v" to 1,
                "enabled" to verified.enabled,
                "exempt" to verified.exempt,
                "max_seconds" to verified.maxSeconds
            ))).commit()
        if (!persisted) AppLogger.log("[session-limit] policy applied but persistence failed")
        return persisted
    }

    override fun drainEvents(): String {
        // Returns the queued events as a JSON array and empties the queue.
        val drained = synchronized(IdleState.history) {
            JSONArray().also { arr ->
                IdleState.history.forEach(arr::put)
                IdleState.history.clear()
            }
        }
        return drained.toString()
    }

    override fun isReady(): Boolean {
     // A null readiness function, a non-true result, or an exception all yield false; only an
     // explicit true counts as ready.
     return   runCatching {
            SessionState.readiness?.invoke() == true
        }.getOrElse {
            false
        }
    }

    override fun stopService(result: ResultListener) {
        // The pending reconnect job is cancelled and dropped synchronously, before the stop
        // coroutine is launched.
        service.reconnectJob?.cancel()
        service.reconnectJob = null
        service.launch {
            val stopped = service.stopTunnel()
            try {
                // The result is sent as 1 for stopped and 0 otherwise. An exception from the
                // listener, such as a RemoteException from a dead caller, is swallowed so it does
                // not reach the service scope.
                result.onResult(if (stopped) 1L else 0L)
            } catch (e: Throwable) { }
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes 1 through 0xFFFFFF are the user-defined transaction range, so only those require
        // the token. INTERFACE_TRANSACTION lies above that range and is answered without one.
        if (code in 1..0xFFFFFF) data.enforceInterface("net.talnetia.app.service.IRemoteInterface")
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply?.writeString("net.talnetia.app.service.IRemoteInterface")
                return true
            }

            // A local CallbackStub is used directly. Any other binder is wrapped in a
            // CallbackHolderStub that keeps the binder in remote.
            1 -> {
                val _arg0 = data.readString()
                val _arg1 = data.readStrongBinder()
                val _arg12: CallbackStub?
                if (_arg1 != null) {
                    val iin1 = _arg1.queryLocalInterface("net.talnetia.app.service.ICallbackInterface")
                    if (iin1 != null && iin1 is CallbackStub) {
                        _arg12 = iin1
                    } else {
                        _arg12 = CallbackHolderStub().also { it.remote = _arg1 }
                    }
                } else {
                    _arg12 = null
                }
                // A null callback binder throws here, before performAction runs, and the exception
                // propagates out of onTransact.
                _arg12!!
                performAction(_arg0!!, _arg12)
                reply?.writeNoException()
                return true
            }

            2 -> {
                val arg0 = data.readString()!!
                val arg1 = data.readString()!!
                val binder2 = data.readStrongBinder()
                val callback: CallbackStub? = if (binder2 != null) {
                    val local = binder2.queryLocalInterface("net.talnetia.app.service.ICallbackInterface") as? CallbackStub
                    local ?: CallbackHolderStub().also { it.remote = binder2 }
                } else null
                callback!!
                val binder3 = data.readStrongBinder()
                val started: StartedListener? = if (binder3 != null) {
                    val local = binder3.queryLocalInterface("net.talnetia.app.service.IVoidInterface") as? StartedListener
                    local ?: VoidStub().also { it.remote = binder3 }
                } else null
                started!!
                quickStart(arg0, arg1, callback, started)
                reply?.writeNoException()
                return true
            }

            3 -> {
                // A leading int says whether a parcelled object follows, with 0 meaning null.
                val params: NotificationParams? = if (data.readInt() != 0) {
                    NotificationParams.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                updateNotification(params)
                reply?.writeNoException()
                return true
            }

            4 -> {
                val options: TunOptions? = if (data.readInt() != 0) {
                    TunOptions.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                // Fields are read in write order: the options flag and body, then the long, then
                // the binder. The !! calls below make a null options or listener throw before
                // startService is reached.
                val timeout = data.readLong()
                val binder4 = data.readStrongBinder()
                val resultL: ResultListener? = if (binder4 != null) {
                    val local = binder4.queryLocalInterface("net.talnetia.app.service.IResultInterface") as? ResultListener
                    local ?: ResultStub().also { it.remote = binder4 }
                } else null
                startService(options!!, timeout, resultL!!)
                reply?.writeNoException()
                return true
            }

            5 -> {
                val binder5 = data.readStrongBinder()
                val result: ResultListener? = if (binder5 != null) {
                    val local = binder5.queryLocalInterface("net.talnetia.app.service.IResultInterface") as? ResultListener
                    local ?: ResultStub().also { it.remote = binder5 }
                } else null
                stopService(result!!)
                reply?.writeNoException()
                return true
            }

            6 -> {
                val binder6 = data.readStrongBinder()
                val listener: EventListener2? = if (binder6 != null) {
                    val local = binder6.queryLocalInterface("net.talnetia.app.service.IEventInterface") as? EventListener2
                    local ?: EventStub().also { it.remote = binder6 }
                } else null
                // Unlike the other codes, a null binder is allowed here and reaches
                // setEventListener as null. The listener is installed and the header written
                // before true is returned.
                return true.also {
                    setEventListener(listener)
                    reply?.writeNoException()
                }
            }

            7 -> {
                // Booleans travel as ints, with non-zero meaning true, and the result goes back
                // the same way as 1 or 0.
                val bool_arg0 = data.readInt() != 0
                val bool_arg1 = data.readInt() != 0
                val _result = acceptDisclosure(bool_arg0, bool_arg1)
                reply?.writeNoException()
                reply?.writeInt(if (_result) 1 else 0)
                return true
            }

            8 -> {
                val _result = getRunTime()
                reply?.writeNoException()
                reply?.writeLong(_result)
                return true
            }

            9 -> {
                val _result = getTunnelState()
                reply?.writeNoException()
                reply?.writeString(_result)
                return true
            }

            10 -> {
                val _result = getUptime()
                reply?.writeNoException()
                reply?.writeLong(_result)
                return true
            }

            11 -> {
                val json = data.readString()!!
                updateEventConfig(json)
                reply?.writeNoException()
                return true
            }

            12 -> {
                val arg = data.readString()!!
                setPresence(arg)
                reply?.writeNoException()
                return true
            }

            13 -> {
                val result2 = drainEvents()
                reply?.writeNoException()
                reply?.writeString(result2)
                return true
            }

            14 -> {
                val policyJson = data.readString()!!
                val result3 = applySessionPolicy(policyJson)
                reply?.writeNoException()
                reply?.writeInt(if (result3) 1 else 0)
                return true
            }

            15 -> {
                val result4 = isReady()
                reply?.writeNoException()
                reply?.writeInt(if (result4) 1 else 0)
                return true
            }
        }

        // Codes not matched above fall through to Binder's default handling, which also covers the
        // built-in system transactions.
        return super.onTransact(code, data, reply, flags)
    }
}
