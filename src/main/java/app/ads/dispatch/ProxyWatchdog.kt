/*
 * Watches the proxy a group currently routes through and, when that proxy fails a probe, switches
 * every configured group to a faster candidate that passes probing. Start launches a loop that
 * runs one check for each wake-up from IdleState.wakeups. Each check parses the JSON config in
 * IdleState.config, gates on idleness and the check interval, resolves the active proxy through
 * the "now" chain, probes it and ranks replacements by measured delay. A switch is recorded in
 * IdleState.switchTimes for the hourly budget, in IdleState.verified and in the bounded
 * IdleState.history before IdleState.persist is called. Stop cancels the loop and clears most of
 * this shared state.
 */
package app.ads.dispatch

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.AppLogger
import org.json.JSONObject
import util.JsonHelpers

/**
 * Keeps a dead proxy from lingering in the selected path.
 *
 * Each wake-up re-reads the watchdog config, respects checkIntervalMs between
 * checks and limits switches to maxSwitchesPerHour over a rolling hour.
 */
class ProxyWatchdog : ConsentCallback() {

    /**
     * Holds the scope that owns the wake-up loop; it is null before start and after stop.
     */
    private var scope: CoroutineScope? = null
    /**
     * Elapsed-realtime of the last check that passed the gates; 0 means no check has run since
     * start or stop, and lets the next check skip the interval test.
     */
    private var lastCheckTime = 0L

    override fun start() {
        val watchdogScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope = watchdogScope
        watchdogScope.launch {
            // Each received wake-up triggers one check, and exceptions from a check are swallowed
            // so a single failure does not end the loop.
            for (wake in IdleState.wakeups) {
                try {
                    runCheck()
                } catch (_: Exception) { }
            }
        }
    }

    /**
     * Resetting lastCheckTime and the IdleState fields means a later start begins with no config,
     * no idle timestamp, no verified proxies and an empty history.
     */
    override fun stop() {
        scope?.cancel()
        scope = null
        lastCheckTime = 0L
        IdleState.lastSeen = 0L
        IdleState.config = null
        IdleState.pendingCheck = false
        synchronized(IdleState.verified) { IdleState.verified.clear() }
        synchronized(IdleState.history) { IdleState.history.clear() }
        // Drop wake-ups that are still queued.
        while (IdleState.wakeups.tryReceive().isSuccess) { }
    }

    /**
     * Asks the core to probe proxyName against testUrl and returns the JSON parsed from the string
     * "data" field, or null on a timeout, a missing or non-string field, or text that is not JSON.
     */
    internal suspend fun fetchProbeData(proxyName: String, testUrl: String): JSONObject? {
        val request = JSONObject()
            .put("proxy-name", proxyName)
            .put("test-url", testUrl)
            .put("timeout", 8000L)
            .put("min-bytes", 16384L)
            .toString()

        val raw = withTimeoutOrNull(13000) {
            CoreAdapterBridge.invoke(CoreRequest("asyncProbeData", request))
        } ?: return null

        val data = raw.opt("data") as? String ?: return null
        return try {
            JSONObject(data)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Missing keys fall back to the defaults shown; any parse failure yields null, which makes
     * runCheck skip that wake-up.
     */
    private fun parseConfig(raw: String): WatchdogConfig? = try {
        val json = JSONObject(raw)

        WatchdogConfig(
            enabled = json.optBoolean("enabled", false),
            appForeground = json.optBoolean("appForeground", true),
            groups = JsonHelpers.toStringList(json.optJSONArray("groups")),
            candidates = JsonHelpers.toStringList(json.optJSONArray("candidates")),
            testUrl = json.optString("testUrl"),
            expectedStatus = json.optString("expectedStatus"),
            probeUrls = JsonHelpers.toStringList(json.optJSONArray("probeUrls")),
            takeoverAfterMs = json.optLong("takeoverAfterMs", 180_000),
            checkIntervalMs = json.optLong("checkIntervalMs", 360_000),
            maxSwitchesPerHour = json.optInt("maxSwitchesPerHour", 3),
            maxProbesPerCheck = json.optInt("maxProbesPerCheck", 3)
        )
    } catch (_: Throwable) {
        null
    }

    private suspend fun runCheck() {
        // The config is parsed again on every wake-up, so changes to IdleState.config take effect
        // at the next check.
        val config = IdleState.config?.let { parseConfig(it) } ?: return
        if (!config.enabled) return
        if (IdleState.switching) return

        // When the idle gate is not met, a pending check request is discarded rather than kept for
        // later.
        if (!isCheckDue(config)) {
            IdleState.pendingCheck = false
            return
        }

        val now = SystemClock.elapsedRealtime()
        // A pending check bypasses the interval. Otherwise, with checkIntervalMs 360000 and the
        // last check at 1,000,000 ms, a wake-up at 1,200,000 is skipped because only 200,000 ms
        // have passed.
        if (!IdleState.pendingCheck) {
            if (lastCheckTime != 0L && now - lastCheckTime < config.checkIntervalMs) return
        }

        IdleState.pendingCheck = false
        // The time is recorded before checkAndSwitch runs, so a check that stands down early still
        // counts toward the interval.
        lastCheckTime = now
        checkAndSwitch(config)
    }

    /**
     * A check is always due when appForeground is false; otherwise the app must have been seen and
     * then idle for takeoverAfterMs. With lastSeen 500,000 and takeoverAfterMs 180,000, a check at
     * 650,000 is not due and one at 680,000 is.
     */
    private fun isCheckDue(config: WatchdogConfig): Boolean {
        val now = SystemClock.elapsedRealtime()
        return !config.appForeground || (IdleState.lastSeen != 0L &&
            now - IdleState.lastSeen >= config.takeoverAfterMs)
    }

    /**
     * Returns the core's delay value, or -1 on timeout, a missing data string, unparseable JSON or
     * a missing value field; callers treat only positive results as reachable.
     */
    private suspend fun measureDelay(name: String, config: WatchdogConfig): Int {
        val request = JSONObject()
            .put("proxy-name", name)
            .put("test-url", config.testUrl)
            .put("timeout", 6000L)

        if (config.expectedStatus.isNotEmpty()) {
            request.put("expected-status", config.expectedStatus)
        }

        val raw = withTimeoutOrNull(9000) {
            CoreAdapterBridge.invoke(CoreRequest("asyncTestDelay", request.toString()))
        } ?: return -1

        val data = raw.opt("data") as? String ?: return -1
        return try {
            JSONObject(data).optInt("value", -1)
        } catch (_: Throwable) {
            -1
        }
    }

    /**
     * Returns the map from proxy or group name to its entry, which the "now" and "all" lookups
     * below read.
     */
    private suspend fun fetchProxies(): JSONObject? {
        val raw = withTimeoutOrNull(10_000) {
            CoreAdapterBridge.invoke(CoreRequest("getProxies", ""))
        } ?: return null
        return raw.optJSONObject("data")?.optJSONObject("proxies")
    }

    private suspend fun checkAndSwitch(config: WatchdogConfig) {
        val primaryGroup = config.groups.firstOrNull() ?: return
        val allProxies = fetchProxies() ?: return

        // Follow the group's "now" chain to the proxy actually in use.
        var current = primaryGroup
        var hops = 0
        var settled = false
        // The walk stops after 9 hops. Settled is set only when the chain ends, after at least one
        // hop, at an entry with no distinct "now". A primary group that points nowhere, a missing
        // entry or a longer chain ends the check.
        while (hops < 9) {
            val entry = allProxies.optJSONObject(current) ?: break
            val next = entry.optString("now")
            if (next.isEmpty() || next == current) {
                settled = hops != 0
                break
            }
            current = next
            hops++
        }
        if (!settled) return

        val currentProbe = CoreAdapterBridge.probe(config.probeUrls, current)
        // Only a definite failure continues: a passing probe means the proxy is healthy, and a
        // probe that neither passed nor failed ends the check.
        if (currentProbe.passed) return
        if (!currentProbe.failed) return
        // Probing suspends, so idleness and an in-progress switch are checked again before acting.
        if (!isCheckDue(config)) return
        if (IdleState.switching) return

        val currentDelay = measureDelay(current, config)
        // A proxy that still answers the delay test but fails the probe is logged as frozen; a
        // delay of zero or less counts as unreachable.
        val reason = if (currentDelay > 0) "frozen" else "unreachable"
        AppLogger.log("[watchdog] current \"$current\" dead ($reason), selecting replacement")

        // Each group's "all" list becomes a set of member names; if any group lacks that list the
        // whole check stands down, because a replacement must be a member of every group.
        val memberSets = config.groups.map { group ->
            val proxyGroup = allProxies.optJSONObject(group)
            val array = proxyGroup?.optJSONArray("all")
            if (array == null) {
                AppLogger.log("[watchdog] group \"$group\" has no selectable member list; standing down")
                return
            }

            buildSet {
                for (index in 0 until array.length()) {
                    array.optString(index).takeIf { it.isNotEmpty() }?.let(::add)
                }
            }
        }

        val knownProxies = allProxies.keys().asSequence().toSet()
        val verifiedSnapshot = synchronized(IdleState.verified) {
            config.candidates.filter(IdleState.verified::contains).toSet()
        }

        // A candidate qualifies only if it is not the current proxy, exists in the proxy map, has
        // not already been switched to, and belongs to every group; duplicates in candidates are
        // removed first.
        val eligible = if (memberSets.isEmpty() || memberSets.any(Set<String>::isEmpty)) {
            emptyList()
        } else config.candidates.distinct().filter { candidate ->
            candidate != current &&
                candidate in knownProxies &&
                candidate !in verifiedSnapshot &&
                memberSets.all { candidate in it }
        }
        if (eligible.isEmpty()) return

        // Delays are measured concurrently and coroutineScope waits for all of them; failed
        // measurements are dropped and the rest are sorted fastest first.
        val ranked = coroutineScope {
            eligible.map { candidate ->
                async { candidate to measureDelay(candidate, config) }
            }.awaitAll()
        }.filter { it.second > 0 }
            .sortedBy { it.second }
        if (ranked.isEmpty()) return

        val unreachable = mutableSetOf<String>()
        var chosen: String? = null
        var verified = false
        var probeCount = 0
        for (result in ranked) {
            // At most maxProbesPerCheck candidates are probed, in ranked order, and the first that
            // passes is chosen as verified.
            if (probeCount >= config.maxProbesPerCheck) break
            probeCount++

            val probe = CoreAdapterBridge.probe(config.probeUrls, result.first)
            if (probe.passed) {
                chosen = result.first
                verified = true
                break
            }
            if (probe.failed) unreachable.add(result.first)
        }
        // Without a passing probe, the fastest candidate not definitely failed is chosen
        // unverified. For ranked A(120), B(200), C(350) where A fails and B is inconclusive, B is
        // chosen; if every ranked candidate failed, no switch happens.
        if (chosen == null) chosen = ranked.map { it.first }.firstOrNull { it !in unreachable }
        val target = chosen ?: return

        if (!isCheckDue(config)) return
        if (IdleState.switching) return

        val currentTime = SystemClock.elapsedRealtime()
        // Entries older than one hour are dropped before counting. With maxSwitchesPerHour 3 and
        // switches at 0, 1,000,000 and 2,000,000 ms, a switch at 3,700,000 drops the first and is
        // allowed. The time is added before any changeProxy call, so it counts against the budget
        // whatever those calls return.
        synchronized(IdleState.switchTimes) {
            while (IdleState.switchTimes.isNotEmpty() &&
                currentTime - IdleState.switchTimes.first() > 3_600_000L
            ) {
                IdleState.switchTimes.removeFirst()
            }
            if (IdleState.switchTimes.size >= config.maxSwitchesPerHour) {
                AppLogger.log("[watchdog] switch budget exhausted, standing down")
                return
            }
            IdleState.switchTimes.addLast(currentTime)
        }

        // Groups are switched in config order; an empty "data" string means success, while a
        // timeout, a non-string reply or any other text is logged and stops the remaining groups.
        for (group in config.groups) {
            val response = withTimeoutOrNull(8000) {
                CoreAdapterBridge.invoke(
                    CoreRequest(
                        "changeProxy",
                        JSONObject()
                            .put("group-name", group)
                            .put("proxy-name", target)
                            .toString()
                    )
                )
            }
            val error = response?.opt("data") as? String ?: "no response"
            if (error.isNotEmpty()) {
                AppLogger.log("[watchdog] changeProxy $group -> $target failed: $error")
                return
            }
        }

        // Recording the target here excludes it from the eligible list in later checks.
        synchronized(IdleState.verified) { IdleState.verified.add(target) }

        val event = JSONObject()
            .put("at", System.currentTimeMillis())
            .put("event", "switch")
            .put("from", current)
            .put("to", target)
            .put("reason", reason)
            .put("verified", verified)
            .put("group", primaryGroup)
        synchronized(IdleState.history) {
            // The history keeps at most 32 events, dropping the oldest first.
            if (IdleState.history.size >= 32) IdleState.history.removeFirst()
            IdleState.history.addLast(event)
        }
        IdleState.persist()
        AppLogger.log("[watchdog] switched \"$current\" -> \"$target\" ($reason, verified=$verified)")
    }
}
