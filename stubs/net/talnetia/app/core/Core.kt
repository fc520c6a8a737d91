// Stand-in for the app's native tunnel core (a host library that can't be had here). It keeps one
// tunnel's state in memory: start/stop, drain, the quick-setup acknowledgement computed from the
// config it is given, action requests answered from the running config, and the event handler.
// No packets are carried. loseTunnel() plays the network dropping the tunnel.
package net.talnetia.app.core

import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong

object Core {
    private val handles = AtomicLong()

    @Volatile
    private var running = 0L

    @Volatile
    private var config = JSONObject()

    @Volatile
    private var onLost: (() -> Unit)? = null

    @Volatile
    private var eventHandler: ((Any?) -> Any?)? = null

    /** Quick setup: takes the config and answers the acknowledgement for the setup's nonce. */
    fun start(initParams: String, setupParams: String, callback: (Any?) -> Any?) {
        val setup = JSONObject(setupParams)
        config = runCatching { JSONObject(initParams) }.getOrDefault(JSONObject())
        val ack = JSONObject()
            .put("capability", setup.optString("quick-setup"))
            .put("nonce", setup.optString("quick-setup-nonce"))
            .put("ok", true)
            .put("config-sha256", sha256(initParams))
            .put("proxies", config.optJSONArray("proxies")?.length() ?: 0)
            .put("providers", config.optJSONArray("providers")?.length() ?: 0)
        callback(ack.toString())
    }

    /** Starts a tunnel with [configContent]; its handle, or 0 when the config is not a JSON object. */
    fun startTun(
        configContent: String,
        stateBytes: ByteArray?,
        blockedHosts: Array<String>?,
        bypassDomains: Array<String>?,
        lost: () -> Unit,
    ): Long {
        config = runCatching { JSONObject(configContent) }.getOrNull() ?: return 0L
        onLost = lost
        running = handles.incrementAndGet()
        emit(JSONObject().put("type", "started").put("handle", running))
        return running
    }

    /** True while the device idles and the tunnel holds its traffic. */
    @Volatile
    var isSuspended = false
        private set

    fun suspended(idle: Boolean) {
        isSuspended = idle
    }

    fun isRunning(handle: Long): Boolean = handle != 0L && running == handle

    /** Waits for flows in flight; none are kept here, so a running tunnel drains at once. */
    fun drain(handle: Long): Boolean = isRunning(handle)

    fun stopTun() {
        if (running == 0L) return
        running = 0L
        onLost = null
        emit(JSONObject().put("type", "stopped"))
    }

    /** The network drops the running tunnel. */
    fun loseTunnel() {
        if (running == 0L) return
        running = 0L
        emit(JSONObject().put("type", "lost"))
        onLost?.invoke()
    }

    fun setEventHandler(handler: ((Any?) -> Any?)?) {
        eventHandler = handler
    }

    private fun emit(event: JSONObject) {
        eventHandler?.invoke(event.toString())
    }

    /** Answers a request {"method", "id", ...} with JSON carrying the same id. */
    fun dispatchAction(data: String, callback: (Any?) -> Any?) {
        val request = runCatching { JSONObject(data) }.getOrNull()
        val answer = JSONObject().put("id", request?.opt("id") ?: JSONObject.NULL)
        when (request?.optString("method")) {
            "getProxies" -> answer.put("proxies", config.optJSONArray("proxies") ?: JSONArray())
            "getState" -> answer.put("running", running != 0L)
            else -> answer.put("error", "unsupported request")
        }
        callback(answer.toString())
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
