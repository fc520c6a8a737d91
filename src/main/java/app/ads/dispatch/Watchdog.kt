package app.ads.dispatch

/** Checks the tunnel periodically (CoroutineTask kind 27). */
class Watchdog(private val check: suspend () -> Unit) {
    suspend fun tick() = check()
}
