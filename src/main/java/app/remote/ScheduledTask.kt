package app.remote

/** A task the tunnel service runs with a result: 1 when the tunnel was connected, 0 when not. */
fun interface ScheduledTask {
    fun onResult(result: Long)
}
