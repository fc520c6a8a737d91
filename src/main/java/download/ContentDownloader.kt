package download

import app.logging.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Runs content downloads once ready, with one in-flight download per key. */
class ContentDownloader(val fetcher: Lazy<Any?>) {
    val readyJob = ReadyJob()
    val lock = Any()
    val inFlight = LinkedHashMap<Any?, Any?>()
    val scope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    val logger = AppLogger

    /** Completed once the downloader may start; [z] waits for it. */
    class ReadyJob {
        private val ready = CompletableDeferred<Unit>()

        fun complete() {
            ready.complete(Unit)
        }

        suspend fun z() = ready.await()
    }
}
