/*
 * Runs the bound service that starts and stops a tunnel session for clients, under a reconnect
 * policy and a session time limit. Clients call through the binder from onBind, and each request
 * is answered through a ResultListener with a Long; for stops, 1 means stopped and 0 means failed.
 * onCreate derives both the reconnect policy and the session limit from one encoded string in
 * shared preferences. Session data lives in the shared SessionState, and the companion stopTunnel
 * runs under the startup mutex and, on success, clears that state and the stored policy.
 */
package net.talnetia.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import an.CoroutineTask
import app.ads.dispatch.ReconnectPolicy
import app.ads.dispatch.Watchdog
import app.channels.RemoteController
import app.dispatch3.PrependDispatchWrapper
import app.ads4.ReconnectLoop
import app.media.util.parseSessionPolicy
import app.logging.AppLogger
import app.policy.AdaptiveReconnectPolicy
import app.remote.LocalResultListener
import app.remote.RemoteInterface
import app.remote.RemoteInterfaceStub
import app.remote.ResultListener
import app.remote.ScheduledTask
import app.remote.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.withLock
import net.talnetia.app.core.Core
import pn.ServiceAction
import kotlin.coroutines.CoroutineContext

class RemoteService : Service(), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and with it the other
     * reconnect, watchdog and session-limit jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private val binder = object : RemoteInterface.Stub() {
        override fun startTunnel(
            configContent: String,
            stateBytes: ByteArray?,
            blockedHosts: Array<String>?,
            bypassDomains: Array<String>?,
            resultListener: ResultListener,
        ) {
            startTunnelOp(
                configContent,
                stateBytes,
                blockedHosts,
                bypassDomains,
                resultListener,
            )
        }

        override fun stopTunnel(resultListener: ResultListener) {
            stopTunnelOp(resultListener)
        }
    }
    /**
     * Written in onCreate and cleared by the companion stopTunnel, which can run on a Default
     * dispatcher thread; rescheduleReconnect reads it once into a local before use.
     */
    @Volatile
    private var policy: ReconnectPolicy? = null
    /**
     * Holds at most one reconnect loop; it is cancelled before being replaced or dropped.
     */
    var reconnectJob: Job? = null

    /** The binder clients get: every transaction of [RemoteInterface]. */
    val remote = RemoteInterfaceStub(this)

    /** The session policy the client applied, enforced on the running tunnel. */
    @Volatile
    var sessionPolicy: AdaptiveReconnectPolicy? = null
    private var sessionLimitJob: Job? = null

    /** Checks the tunnel through [RemoteController] (CoroutineTask kind 23) while it runs (kind 27). */
    val watchdog = Watchdog {
        CoroutineTask(RemoteController(this), fl.p_2 { if (it != "") AppLogger.w("[watchdog] reconnect failed: $it") }, 23).invoke(null)
    }
    private var watchdogJob: Job? = null

    override fun onBind(intent: Intent): IBinder = remote

    /** The notification's Stop action, handed on by MainActivity: the tunnel stops as a client's stop does. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, is ignored; START_NOT_STICKY means the system does
        // not recreate the service after killing it unless start commands are pending.
        if (intent?.action == ServiceAction.STOP.name) {
            remote.stopService(object : LocalResultListener() {
                override fun onResult(result: Long) { stopSelf(startId) }
            })
        }
        return START_NOT_STICKY
    }

    /** Starts the tunnel with the options the client gave with startService. */
    fun startTunnel(timeoutMillis: Long, result: ResultListener) {
        // With no stored options the listener receives 0 at once, and neither the session limit
        // nor the watchdog starts.
        val options = SessionState.options ?: return invokeResultCallback(result, 0L)
        binder.startTunnel(options.configContent, options.stateBytes, options.blockedHosts, options.bypassDomains, result)
        enforceSessionPolicy()
        // Cancelling first keeps repeated starts from leaving two watchdogs running.
        watchdogJob?.cancel()
        watchdogJob = launch { CoroutineTask(watchdog, 27).invoke(this) }
    }

    suspend fun stopTunnel(): Boolean = stopTunnel(this)

    /** Stops the tunnel once an enabled, non-exempt session policy's time is up. */
    fun enforceSessionPolicy() {
        sessionLimitJob?.cancel()
        // No timer is set when the policy is absent or not limited, or when no start time is
        // recorded (0); any earlier timer stays cancelled.
        val limit = sessionPolicy?.takeIf { it.limited } ?: return
        val startedAt = SessionState.startedAt.takeIf { it > 0L } ?: return
        // Time counts from the session's start, not from this call. Example: maxSeconds 3600 with
        // 1,000,000 ms elapsed leaves 2,600,000 ms; an overdue session gives a negative value,
        // coerced to 0 so the stop runs at once.
        val remaining = limit.maxSeconds * 1000L - (SystemClock.elapsedRealtime() - startedAt)
        sessionLimitJob = launch {
            delay(remaining.coerceAtLeast(0L))
            AppLogger.log("[session-limit] session time is up; stopping the tunnel")
            stopTunnel(this@RemoteService)
        }
    }

    /**
     * A null connection counts as down.
     */
    fun checkConnection(): Boolean = SessionState.connection?.isAlive == true

    /** Starts the lost tunnel again with its last options, keeping the session's active time. */
    fun handleDisconnect() {
        // Returns without restarting when no options are stored; the old connection is cleared
        // before the new start, which gets a fresh startedAtMillis.
        val options = SessionState.tunOptions ?: return
        SessionState.connection = null
        SessionStarter.start(
            context = this,
            activeAtMillis = SessionState.lastActiveAt,
            request = StartTunnelRequest(
                configContent = options.configContent,
                stateBytes = options.stateBytes,
                startedAtMillis = SystemClock.elapsedRealtime(),
                blockedHosts = options.blockedHosts,
                bypassDomains = options.bypassDomains,
                policyConfig = policy,
                rescheduleReconnect = ::rescheduleReconnect,
            ),
        )
    }

    /** Hands [result] to [task] on the service's scope, so the caller returns at once. */
    fun scheduleTask(task: ScheduledTask, result: Long) {
        // An exception from the task is logged here rather than reaching the scope's
        // uncaught-exception handler.
        launch { runCatching { task.onResult(result) }.exceptionOrNull()?.let { AppLogger.w("Scheduled task failed", it) } }
    }

    override fun onCreate() {
        super.onCreate()
        val encoded = getSharedPreferences(
            "connection_session_policy",
            MODE_PRIVATE,
        ).getString("last_verified_policy_v1", null)
        // With nothing stored, both stay null, so no reconnect is scheduled and no session limit
        // applies.
        policy = encoded?.let(AdaptiveReconnectPolicy::decode)
        sessionPolicy = encoded?.let(::parseSessionPolicy)
        // The core's events go to the Dart side even while no client listens.
        Core.setEventHandler(PrependDispatchWrapper(12, this, null))
    }

    override fun onDestroy() {
        reconnectJob?.cancel()
        reconnectJob = null
        AppLogger.w("Remote service destroy")
        super.onDestroy()
    }

    private fun startTunnelOp(
        configContent: String,
        stateBytes: ByteArray?,
        blockedHosts: Array<String>?,
        bypassDomains: Array<String>?,
        resultListener: ResultListener,
    ) {
        // One timestamp serves as both active time and start time, and the listener gets start's
        // Long result on the calling thread.
        val launchedAt = SystemClock.elapsedRealtime()
        invokeResultCallback(
            resultListener,
            SessionStarter.start(
                context = this,
                activeAtMillis = launchedAt,
                request = StartTunnelRequest(
                    configContent = configContent,
                    stateBytes = stateBytes,
                    startedAtMillis = launchedAt,
                    blockedHosts = blockedHosts,
                    bypassDomains = bypassDomains,
                    policyConfig = policy,
                    rescheduleReconnect = ::rescheduleReconnect,
                ),
            ),
        )
    }

    private fun stopTunnelOp(resultListener: ResultListener) {
        // Stopping suspends on the mutex and the drain, so it runs on the scope and the listener
        // is answered later.
        launch {
            invokeResultCallback(resultListener, if (stopTunnel(this@RemoteService)) 1L else 0L)
        }
    }

    private fun rescheduleReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        // Nothing is scheduled without a policy, or when delayFor returns null for the last active
        // time and now.
        val currentPolicy = policy ?: return
        val delayMillis = currentPolicy.delayFor(
            SessionState.lastActiveAt,
            SystemClock.elapsedRealtime(),
        ) ?: return

        reconnectJob =
            launch {
                ReconnectLoop(
                    delayMillis = delayMillis,
                    service = this@RemoteService,
                    policy = currentPolicy,
                ).await()
            }
    }

    companion object {
        private fun invokeResultCallback(resultListener: ResultListener, result: Long) {
            // If onResult throws, the error is logged by class and message and is not passed on to
            // the caller.
            runCatching { resultListener.onResult(result) }
                .exceptionOrNull()?.let { error ->
                    AppLogger.w(
                        "Result callback unavailable: ${error.javaClass.simpleName}: ${error.message}",
                    )
                }
        }

        suspend fun stopTunnel(service: RemoteService): Boolean {
            val startCoordinator = SessionState.startupMutex

            // Holding SessionState.startupMutex keeps this stop from running alongside any other
            // holder of that lock.
            startCoordinator.withLock {
                val currentConnection = SessionState.connection
                val connectionAlreadyStopped =
                    if (currentConnection != null) {
                        val stopResult =
                            runCatching {
                                // Drain and stop share a 30-second limit. runCatching catches a
                                // timeout or any other exception, which is logged and returns
                                // false; a refused drain also yields false. In both cases the
                                // state is kept.
                                withTimeout(30_000) {
                                    if (!currentConnection.prepareStopAndAwaitDrain()) {
                                        return@withTimeout false
                                    }
                                    currentConnection.stopAndAwait()
                                }
                            }
                        val stopCause = stopResult.exceptionOrNull()
                        if (stopCause != null) {
                            AppLogger.w("Background service stop failed: ${stopCause.message}")
                            return false
                        }
                        stopResult.getOrThrow()
                    } else {
                        // With no connection the core is still asked to stop, its errors ignored,
                        // and success depends only on SessionState no longer reporting stopping.
                        runCatching { Core.stopTun() }
                        !SessionState.stopping
                    }

                // On success the session fields, the reconnect policy, the watchdog, TunService
                // and the stored policy string are all cleared, so the next onCreate loads no
                // policy.
                if (connectionAlreadyStopped) {
                    currentConnection?.close()
                    SessionState.connection = null
                    SessionState.tunOptions = null
                    SessionState.startedAt = 0L
                    SessionState.lastActiveAt = 0L
                    service.policy = null
                    service.watchdogJob?.cancel()
                    service.stopService(Intent(service, TunService::class.java))
                    service
                        .getSharedPreferences(
                            "connection_session_policy",
                            MODE_PRIVATE,
                        ).edit()
                        .remove("last_verified_policy_v1")
                        .apply()
                    return true
                }
                return false
            }
        }

        private const val DEFAULT_FLAGS = 0
    }
}
