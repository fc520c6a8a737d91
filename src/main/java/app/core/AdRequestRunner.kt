package app.core

import android.content.Context
import app.model.AdRequest
import app.report.EventReporter

/** Runs one ad [request] for [source]; [start] begins it once. */
class AdRequestRunner(
    val source: String?,
    val context: Context?,
    val reporter: EventReporter,
    val request: AdRequest
) {
    var started = false
        private set

    fun start() {
        if (started) return
        started = true
        reporter.report("request started", source)
    }
}
