package app.report

import app.ads.ReportConfig
import kotlinx.coroutines.CoroutineDispatcher

/** Reports an ad phase's events under [config]; [events] keeps what it was told, oldest first. */
class EventReporter(
    val config: ReportConfig,
    val settings: Map<String, Any?>,
    val dispatcher: CoroutineDispatcher
) {
    val events: MutableList<Pair<String, Any?>> = mutableListOf()

    fun report(name: String, value: Any?) {
        events.add(name to value)
    }
}
