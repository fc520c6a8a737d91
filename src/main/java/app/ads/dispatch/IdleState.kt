package app.ads.dispatch

import app.logging.AppLogger
import kotlinx.coroutines.channels.Channel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The proxy watchdog's state, shared with the binder: the watchdog config and when the app last set
 * it (the app is seen while it does), the switches made, and whether the device idles.
 */
object IdleState {
    /** Each item asks [ProxyWatchdog] for a check. */
    val wakeups = Channel<Unit>(Channel.CONFLATED)

    /** elapsedRealtime when the app last set the config; 0 when never. */
    @Volatile
    var lastSeen = 0L

    @Volatile
    var config: String? = null

    /** A check is asked for at once, without waiting for the check interval. */
    @Volatile
    var pendingCheck = false

    /** True while a switch is made elsewhere; the watchdog stands down. */
    @Volatile
    var switching = false

    /** Whether the device idles, so the proxies are suspended. */
    @Volatile
    var suspended = false

    /** The candidates switched to under the current config. */
    val verified = HashSet<String>()

    /** The switch events, oldest first, until the client drains them. */
    val history = ArrayDeque<JSONObject>()

    /** When (elapsedRealtime) the switches of the last hour were made, oldest first. */
    val switchTimes = ArrayDeque<Long>()

    /** The config changed: check with it. */
    fun refresh() {
        wakeups.trySend(Unit)
    }

    /** The device is active again: a check is due without waiting for the interval. */
    fun onActive() {
        pendingCheck = true
        wakeups.trySend(Unit)
    }

    /** Saves the history in the app's preferences, when the app is known. */
    fun persist() {
        val app = AppLogger.application ?: return
        val events = synchronized(history) { JSONArray(history.toList()) }
        app.getSharedPreferences("watchdog", 0).edit().putString("history", events.toString()).apply()
    }
}
