package app.ads.dispatch

import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.talnetia.app.core.Core
import org.json.JSONObject

/** The watchdog's way to the tunnel core's action requests. */
object CoreAdapterBridge {
    /** Sends [request] to the core and waits for its answer; null when the answer is not JSON. */
    suspend fun invoke(request: CoreRequest): JSONObject? = suspendCancellableCoroutine { cont ->
        val message = JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("method", request.method)
            .put("data", request.data)
        Core.dispatchAction(message.toString()) { reply ->
            if (cont.isActive) cont.resume(runCatching { JSONObject(reply as String) }.getOrNull())
        }
    }

    /**
     * Probes [proxy] with each of [urls] (FillTask kind 0, staggered 600 ms apart): passed as soon
     * as one answer is ok, failed when none is and at least one answer came; neither when none came.
     */
    context(watchdog: ProxyWatchdog)
    suspend fun probe(urls: List<String>, proxy: String): ProbeResult = coroutineScope {
        val answers = produce<Any?> {
            urls.forEachIndexed { index, url -> launch(block = FillTask(index, this, watchdog, proxy, url)) }
        }
        var failed = false
        repeat(urls.size) {
            val answer = answers.receive() as JSONObject?
            if (answer?.optBoolean("ok") == true) {
                answers.cancel()
                return@coroutineScope ProbeResult(passed = true, failed = false)
            }
            if (answer != null) failed = true
        }
        ProbeResult(passed = false, failed = failed)
    }

    class ProbeResult(val passed: Boolean, val failed: Boolean)
}
