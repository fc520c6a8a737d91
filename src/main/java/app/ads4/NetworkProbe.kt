/*
 * Wraps remote calls made over one lazily created BinderConnection, which every method shares.
 * Each suspend method runs its call on that client inside runCatching with a timeout, so a timeout
 * surfaces as a failure rather than escaping. Most methods turn failure into a fixed fallback
 * value; a few return the Result unchanged. awaitResult bridges callback-style sessions into a
 * suspending call.
 */
package app.ads4

import app.logging.AppLogger
import app.connection.BinderConnection
import dispatch.LogFilter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import util.reportStatus
import util.toErrorReport
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.resumeWithException

object NetworkProbe {

    private val clientLazy = lazy { BinderConnection() }
    /**
     * The connection is built on first use by any method; reset then acts on that same instance.
     */
    private val client by clientLazy

   var listener: CallbackAdapter? = null

    fun reset() = client.reset()

    /**
     * Failure, timeout after 5000 ms or a null result all yield 0.
     */
    suspend fun measurePing(): Long = client.runCatching {
        withTimeout(5000) {
            fetchPing()
        }
    }.getOrNull() as Long? ?: 0L

    /**
     * Falls back to -1 rather than the 0 used by measurePing.
     */
    suspend fun measureLatency(): Long = client.runCatching {
        withTimeout(5000) {
            fetchLatency()
        }
    }.getOrNull() as Long? ?: -1L

    /**
     * Any failure yields the string "[]".
     */
    suspend fun getStatusJson(): String = client.runCatching {
        withTimeout(5000) {
            fetchStatusJson()
        }
    }.getOrNull() as String? ?: "[]"

    /**
     * Returns the Result as is, so a timeout or remote error is kept inside it for the caller.
     */
    suspend fun collectLogs(seenKey: String, strategy: LogFilter): Result<Any?> {
        val out = ArrayList<String>()
        return client.runCatching {
            withTimeout(5000) { readLogs(seenKey, out, strategy) }
        }
    }

    suspend fun isReachable(): Boolean = client.runCatching {
        // Shorter timeout for reachability checks
        withTimeout(1500) { checkReachable() }
    }.getOrDefault(false)

    /**
     * The caller chooses the timeout. A report whose status is "unknown" is replaced by a fixed
     * message, and a failure becomes a report built from the exception message.
     */
    suspend fun describeError(timeoutMs: Long) = client.runCatching {
        withTimeout(timeoutMs) { fetchErrorReport() }
    }.fold(
        onSuccess = { r ->
            (if (r.reportStatus() == "unknown") "remote returned an unusable report".toErrorReport() else r)!!
        },
        onFailure = { it.message.toErrorReport() }
    )

    suspend fun sendRequest(url: String, payload: String, consume: () -> Unit, failure: ActionFunction): Result<Any?> {
        val out = ArrayList<String>()
        return client.runCatching {
            withTimeout(5000) { request(url, payload, out, failure, consume) }
        }
    }

    suspend fun setProxyState(active: Boolean, force: Boolean) = client.runCatching {
        withTimeout(5000) { applyProxyState(active, force) }
    }

    suspend fun fetchTable(target: Function1<Any?, Any?>): Result<Any?> {
        val table = HashMap<String, String>()
        return client.runCatching {
            withTimeout(5000) { loadTable(target, table) }
        }
    }

    /**
     * Suspends until ProbeSession resumes cont; an exception thrown while building the session or
     * running action is logged and passed on only if the coroutine is still active.
     */
    suspend inline fun <T> awaitResult(crossinline action: (ProbeSession) -> Unit): T {
        return suspendCancellableCoroutine { cont ->
            try {
                ProbeSession(cont).also(action)
            } catch (e: Exception) {
                    AppLogger.log("awaitIResultInterface $e")
                if (cont.isActive) cont.resumeWithException(e)
            }
        }
    }

    /**
     * The 30000 ms outer limit is separate from timeoutMs, which is only handed to openTunnel.
     */
    suspend fun startTunnel(options: TunOptions, timeoutMs: Long): Long = client.runCatching {
        withTimeout(30000) {
            openTunnel(options, timeoutMs)
        }
    }.getOrNull() as Long? ?: 0L

    /**
     * True only when the remote value is exactly 1L; failure or null gives false.
     */
    suspend fun isRunning(): Boolean = client.runCatching {
        withTimeout(30000) {
            fetchRunningState()
        }
    }.getOrNull() as Long? == 1L

    /**
     * Only checks that the call finished without throwing; the returned value is ignored.
     */
    suspend fun pingHost(host: String): Boolean = client.runCatching {
        withTimeout(5000) { checkPing(host) }
    }.isSuccess
    suspend fun sendNotification(params: NotificationParams) = client.runCatching {
        withTimeout(5000) { showNotification(params) }
    }
    /**
     * Failure or timeout yields false.
     */
    suspend fun queryValue(column: String): Boolean = client.runCatching {
        withTimeout(5000) { readValue(column) }
    }.getOrDefault(false)

    suspend fun testHost(host: String): Boolean = client.runCatching {
        withTimeout(5000) { checkHost(host) }
    }.isSuccess
}
