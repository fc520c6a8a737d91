package app.ads4

import app.connection.BinderConnection
import app.flow.FlowAdapter
import app.remote.LocalCallbackStub
import app.remote.RemoteInterface
import app.remote.StartedListener
import dispatch.LogFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import net.talnetia.app.service.models.NotificationParams
import net.talnetia.app.service.models.TunOptions
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume

// The calls NetworkProbe makes on its connection. Those with a binder member of their own use it;
// the others ask the core through performAction with {"id", "method", "data"}, "method" being the
// call's name or the core's request that does the work, and take the answer's "data" from its
// chunks joined; an answer's "error", or one inside its data, is thrown.

private val requestIds = AtomicLong()

/** The connected remote; the connection's failure message is thrown when there is none. */
private suspend fun BinderConnection<RemoteInterface>.remote(): RemoteInterface {
    val (remote, message) = FlowAdapter(state, 3).first() as Pair<*, *>
    return remote as RemoteInterface? ?: throw Exception(message as String?)
}

/** Sends one request to the core and waits for its last chunk; each chunk is acknowledged. */
private suspend fun BinderConnection<RemoteInterface>.callCore(method: String, data: Any = ""): String {
    val remote = remote()
    val request = JSONObject()
        .put("id", requestIds.incrementAndGet().toString())
        .put("method", method)
        .put("data", data)
        .toString()
    val answer = JSONObject(suspendCancellableCoroutine<String> { continuation ->
        val text = StringBuilder()
        remote.performAction(request, object : LocalCallbackStub() {
            override fun sendChunk(chunk: String, isLast: Boolean, done: StartedListener) {
                text.append(chunk)
                done.onComplete()
                if (isLast && continuation.isActive) continuation.resume(text.toString())
            }
        })
    })
    val result = answer.opt("data")?.toString().orEmpty()
    val error = answer.optString("error").ifEmpty { runCatching { JSONObject(result).optString("error") }.getOrDefault("") }
    if (error.isNotEmpty()) throw Exception(error)
    return result
}

suspend fun BinderConnection<RemoteInterface>.fetchPing(): Long = callCore("fetchPing").trim().toLong()

suspend fun BinderConnection<RemoteInterface>.fetchLatency(): Long = callCore("fetchLatency").trim().toLong()

suspend fun BinderConnection<RemoteInterface>.fetchStatusJson(): String = remote().getTunnelState()

/** Takes the "reachable" flag of the tunnel state. */
suspend fun BinderConnection<RemoteInterface>.checkReachable(): Boolean =
    JSONObject(remote().getTunnelState()).optBoolean("reachable")

/** 1 when the service is ready, else 0. */
suspend fun BinderConnection<RemoteInterface>.fetchRunningState(): Long = if (remote().isReady()) 1L else 0L

/** Starts the tunnel; the start's result (1 on success). */
suspend fun BinderConnection<RemoteInterface>.openTunnel(options: TunOptions, timeoutMs: Long): Any =
    tasks.openTunnel(this, options, timeoutMs)

suspend fun BinderConnection<RemoteInterface>.showNotification(params: NotificationParams) =
    remote().updateNotification(params)

/** The log lines after [seenKey] that [strategy] accepts, added to [out]. */
suspend fun BinderConnection<RemoteInterface>.readLogs(
    seenKey: String,
    out: ArrayList<String>,
    strategy: LogFilter,
): ArrayList<String> = callCore("readLogs", seenKey).lineSequence()
    .filter { it.isNotEmpty() && strategy.accept(it) }
    .toCollection(out)

suspend fun BinderConnection<RemoteInterface>.fetchErrorReport(): String = callCore("fetchErrorReport")

/** Each chunk of the answer goes to [out]; [consume] runs once it is complete, [failure] gets the message of a failure. */
suspend fun BinderConnection<RemoteInterface>.request(
    url: String,
    payload: String,
    out: ArrayList<String>,
    failure: ActionFunction,
    consume: () -> Unit,
): ArrayList<String> {
    try {
        out.add(callCore("request", JSONObject().put("url", url).put("payload", payload)))
    } catch (e: Exception) {
        failure.invoke(e.message.orEmpty())
        throw e
    }
    consume()
    return out
}

suspend fun BinderConnection<RemoteInterface>.applyProxyState(active: Boolean, force: Boolean): String =
    callCore("applyProxyState", JSONObject().put("active", active).put("force", force))

/** Fills [table] from the core's JSON object and hands it to [target]. */
suspend fun BinderConnection<RemoteInterface>.loadTable(target: Function1<Any?, Any?>, table: HashMap<String, String>): HashMap<String, String> {
    val json = JSONObject(callCore("loadTable"))
    json.keys().forEach { table[it] = json.getString(it) }
    target.invoke(table)
    return table
}

suspend fun BinderConnection<RemoteInterface>.checkPing(host: String): String = callCore("asyncTestDelay", JSONObject().put("proxy-name", host))

suspend fun BinderConnection<RemoteInterface>.readValue(column: String): Boolean =
    callCore("readValue", column).trim().toBoolean()

suspend fun BinderConnection<RemoteInterface>.checkHost(host: String): String = callCore("asyncProbeData", JSONObject().put("proxy-name", host))
