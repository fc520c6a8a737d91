package app.ads.dispatch

/** The proxy watchdog's settings, as the client sets them (see ProxyWatchdog.parseConfig). */
class WatchdogConfig(
    val enabled: Boolean,
    val appForeground: Boolean,
    val groups: List<String>,
    val candidates: List<String>,
    val testUrl: String,
    val expectedStatus: String,
    val probeUrls: List<String>,
    val takeoverAfterMs: Long,
    val checkIntervalMs: Long,
    val maxSwitchesPerHour: Int,
    val maxProbesPerCheck: Int,
)
