// Stand-in for the app's native tunnel core (a host library that can't be had here). It keeps one
// tunnel's state in memory: start/stop, drain, the quick-setup acknowledgement computed from the
// config it is given, action requests answered from the running config, and the event handler.
// No packets are carried. loseTunnel() plays the network dropping the tunnel. The Clash-style
// requests (getProxies, asyncTestDelay, asyncProbeData, changeProxy) work on the config's
// "proxies" (names, or objects with "name"; an object's "delay" is the round trip played for it,
// none when it does not answer, and "frozen" means it answers the delay test but carries no data)
// and "proxy-groups" ({"name", "proxies"}; the first member is selected until changeProxy).
// The client's requests: fetchPing/fetchLatency answer the delay of the proxy in use (the first
// group's selected member, else the first proxy), request probes the url through it, readLogs the
// emitted events after the line given, fetchErrorReport the last loss, applyProxyState holds or
// releases traffic, loadTable each group's selected member, readValue a value of the running config.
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

    /** Each group's selected member, by group name. */
    private val selected = HashMap<String, String>()

    @Volatile
    private var onLost: (() -> Unit)? = null

    @Volatile
    private var eventHandler: ((Any?) -> Any?)? = null

    /** The events emitted, one line each. */
    private val logs = ArrayList<String>()

    /** Why the last tunnel ended other than by a stop; null since a start. */
    @Volatile
    private var lastError: String? = null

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
        synchronized(selected) { selected.clear() }
        onLost = lost
        lastError = null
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

    /**
     * Waits for flows in flight; none are kept here, so a tunnel it started drains at once, a lost
     * one too. A handle it never gave out is refused.
     */
    fun drain(handle: Long): Boolean = handle in 1..handles.get()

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
        lastError = "tunnel lost"
        emit(JSONObject().put("type", "lost"))
        onLost?.invoke()
    }

    fun setEventHandler(handler: ((Any?) -> Any?)?) {
        eventHandler = handler
    }

    private fun emit(event: JSONObject) {
        synchronized(logs) { logs += event.toString() }
        eventHandler?.invoke(event.toString())
    }

    /** Answers a request {"method", "id", ...} with JSON carrying the same id. */
    fun dispatchAction(data: String, callback: (Any?) -> Any?) {
        val request = runCatching { JSONObject(data) }.getOrNull()
        val answer = JSONObject().put("id", request?.opt("id") ?: JSONObject.NULL)
        when (request?.optString("method")) {
            "getProxies" -> answer.put("proxies", config.optJSONArray("proxies") ?: JSONArray())
                .put("data", JSONObject().put("proxies", proxyMap()))
            "asyncTestDelay" -> answer.put("data", testDelay(params(request)).toString())
            "asyncProbeData" -> answer.put("data", probeData(params(request)).toString())
            "changeProxy" -> answer.put("data", changeProxy(params(request)))
            "fetchPing", "fetchLatency" -> delayOf(inUse(), 5000).let { if (it > 0) answer.put("data", it) else answer.put("error", "timeout") }
            "request" -> answer.put("data", probeData(JSONObject().put("proxy-name", inUse())
                .put("test-url", params(request).optString("url")).put("min-bytes", params(request).optString("payload").length)).toString())
            "readLogs" -> answer.put("data", synchronized(logs) { logs.drop(logs.lastIndexOf(request.optString("data")) + 1) }.joinToString("\n"))
            "fetchErrorReport" -> answer.put("data", JSONObject().put("status", if (lastError == null) "ok" else "error").put("message", lastError))
            "applyProxyState" -> { isSuspended = !params(request).optBoolean("active"); answer.put("data", "") }
            "loadTable" -> answer.put("data", JSONObject(groups().associate { it.optString("name") to now(it) }))
            "readValue" -> config.opt(request.optString("data"))?.let { answer.put("data", it.toString()) } ?: answer.put("error", "no such value")
            else -> answer.put("error", "unsupported request")
        }
        callback(answer.toString())
    }

    private fun params(request: JSONObject): JSONObject =
        runCatching { JSONObject(request.optString("data")) }.getOrDefault(JSONObject())

    private fun proxies(): List<JSONObject> {
        val list = config.optJSONArray("proxies") ?: return emptyList()
        return (0 until list.length()).map { list.optJSONObject(it) ?: JSONObject().put("name", list.optString(it)) }
    }

    private fun groups(): List<JSONObject> {
        val list = config.optJSONArray("proxy-groups") ?: return emptyList()
        return (0 until list.length()).mapNotNull(list::optJSONObject)
    }

    private fun members(group: JSONObject): List<String> {
        val list = group.optJSONArray("proxies") ?: return emptyList()
        return (0 until list.length()).map(list::optString)
    }

    /** Proxies and groups by name; a group has "now" (its selected member) and "all". */
    private fun proxyMap(): JSONObject {
        val map = JSONObject()
        proxies().forEach { map.put(it.optString("name"), JSONObject().put("name", it.optString("name")).put("type", it.optString("type", "Proxy"))) }
        groups().forEach { group ->
            val name = group.optString("name")
            val all = members(group)
            map.put(name, JSONObject().put("name", name).put("type", group.optString("type", "Selector"))
                .put("now", now(group)).put("all", JSONArray(all)))
        }
        return map
    }

    /** A group's selected member. */
    private fun now(group: JSONObject): String = synchronized(selected) { selected[group.optString("name")] } ?: members(group).firstOrNull().orEmpty()

    /** The proxy traffic goes through: the first group's selected member, else the first proxy. */
    private fun inUse(): String = groups().firstOrNull()?.let(::now) ?: proxies().firstOrNull()?.optString("name").orEmpty()

    /** The played round trip of a proxy, or -1 when it is unknown, does not answer or is slower than the timeout. */
    private fun delayOf(name: String, timeout: Long): Int {
        val proxy = proxies().firstOrNull { it.optString("name") == name } ?: return -1
        val delay = proxy.optInt("delay", -1)
        return if (delay > 0 && delay <= timeout) delay else -1
    }

    private fun testDelay(params: JSONObject): JSONObject {
        val delay = delayOf(params.optString("proxy-name"), params.optLong("timeout", 5000))
        return if (delay > 0) JSONObject().put("value", delay) else JSONObject().put("value", -1).put("error", "timeout")
    }

    private fun probeData(params: JSONObject): JSONObject {
        val name = params.optString("proxy-name")
        val answers = delayOf(name, params.optLong("timeout", 5000)) > 0
        val frozen = proxies().firstOrNull { it.optString("name") == name }?.optBoolean("frozen") == true
        return if (answers && !frozen) {
            JSONObject().put("ok", true).put("bytes", params.optLong("min-bytes"))
        } else {
            JSONObject().put("ok", false).put("bytes", 0).put("error", if (answers) "no data" else "timeout")
        }
    }

    /** Selects a member of a group; "" on success, else the error. */
    private fun changeProxy(params: JSONObject): String {
        val groupName = params.optString("group-name")
        val proxy = params.optString("proxy-name")
        val group = groups().firstOrNull { it.optString("name") == groupName } ?: return "group not found"
        if (proxy !in members(group)) return "proxy not in group"
        synchronized(selected) { selected[groupName] = proxy }
        return ""
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
