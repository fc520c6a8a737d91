package app.init

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

/** The remote config fetch: the backend call, the cache fetched configs go to and the executor. */
class FetchHandler(
    @JvmField val executor: Executor,
    @JvmField val defaultConfigsCache: ConfigsCache,
    private val backend: Backend,
) {
    /** A fetch's outcome: status 0 means configs were fetched. */
    class FetchResponse(@JvmField val status: Int, @JvmField val fetchedConfigs: Any?)

    fun interface Backend {
        fun fetch(installationId: String, token: String, time: Date, customHeaders: Map<String, String>): FetchResponse
    }

    /** Keeps the last configs put. */
    class ConfigsCache {
        var configs: Any? = null
            private set

        fun put(fetched: Any?): Task<Any?> {
            configs = fetched
            return Tasks.forResult(fetched)
        }
    }

    fun createFetch(installationId: String, token: String, time: Date, customHeaders: Map<String, String>): FetchResponse =
        backend.fetch(installationId, token, time, customHeaders)
}
