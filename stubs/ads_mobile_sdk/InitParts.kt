// Stand-ins for the Google Mobile Ads SDK parts app/coroutine/tasks/CoroutineTask works on (readable names the
// shrinker left): results (GmaSuccess = hv0, GmaFailure = av0, GmaError, GmaTimeout, error codes = ae1), the
// cache, settings, prewarm, event-queue, startup and signal objects, and the tasks they run. Each suspend step
// takes its continuation explicitly and ends at once; objects hold what they are given.
package ads_mobile_sdk

import androidx.datastore.core.DataStore
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Imitates the SDK's results, settings, cache, startup and signal objects. Each step that takes a
 * continuation returns at once without suspending. Most return Unit, but ResponseFetcher.fetch and
 * SignalCollector.collect hand back the result they were built with. FlagReader looks a flag up by
 * name and ignores the reader kind. It falls back to the default when the name is missing or maps
 * to null. AppSettingsLoader.isUnexpired always gives true.
 */
typealias GmaSuccess = hv0
typealias GmaFailure = av0
typealias ResultErrorCode = ae1
typealias LoadErrorCode = ae1

class GmaError(val message: String, code: ResultErrorCode) : av0()

class GmaTimeout : av0()

/** One suspending step: ends at once with Unit. */
open class Step {
    open fun run(completion: Continuation<Any?>): Any? = Unit
}

class Provider(private val value: Any?) {
    fun get(): Any? = value
}

open class FlagReader(private val values: Map<String, Any?> = emptyMap()) {
    /** The flag's value, or [default] when unset. */
    fun read(default: Any?, name: String, reader: FlagReaders): Any? = values[name] ?: default
}

enum class FlagReaders { DURATION, BOOLEAN }

class AdCloseHandler(@JvmField val manager: ResumeManager) {
    open class ResumeManager {
        open fun resume(name: CuiName, completion: Continuation<Any?>): Any? = Unit
    }
}

class AppSettings(private val json: String, private val version: Int) {
    fun getAppSettingsJson(): String = json
    fun getVersion(): Int = version
}

open class AppSettingsLoader(@JvmField val settingsStore: SettingsRepository, @JvmField val flags: FlagReader) {
    open fun isUnexpired(settings: AppSettings): Boolean = true
    open fun applySettings(settings: AppSettings, json: JsonObject, completion: Continuation<Any?>): Any? = Unit
}

class BackgroundTask {
    companion object {
        @JvmStatic fun run(task: BackgroundTask, completion: Continuation<Any?>): Any? = Unit
    }
}

class CacheCleaner {
    companion object {
        @JvmStatic fun clean(cleaner: CacheCleaner, completion: Continuation<Any?>): Any? = Unit
    }
}

class CacheLoader(@JvmField val responseFetcher: ResponseFetcher)

class ResponseFetcher(private val result: SuspendResult) {
    companion object {
        @JvmStatic fun fetch(fetcher: ResponseFetcher, completion: Continuation<Any?>): Any? = fetcher.result
    }
}

class CachedResponse(@JvmField val entry: Entry) {
    class Entry(@JvmField val rawJson: String?)
}

class CentralizedManager {
    companion object {
        @JvmStatic fun process(manager: CentralizedManager, completion: Continuation<Any?>): Any? = Unit
    }
}

class CleanupHook(@JvmField val action: Action)

class ShutdownHook(@JvmField val action: Action)

open class Action {
    open fun execute(completion: Continuation<Any?>): Any? = Unit
}

class DelayedStarter(@JvmField val config: Config) {
    class Config(@JvmField val initDelayMs: Long)

    companion object {
        @JvmStatic fun start(starter: DelayedStarter) {}
    }
}

/** Dispatches one queued event (a shrunk suspend lambda); here it ends at once. */
class EventDispatchTask(completion: Any?, val queue: EventQueue, val key: String, val value: String, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

class EventQueue {
    @JvmField val pendingEvents = ArrayList<Any?>()
    @JvmField val flushScheduled = AtomicBoolean(false)
}

class NativeComponent(@JvmField val dependencies: Dependencies) {
    class Dependencies(@JvmField val initializer: Initializer)

    open class Initializer {
        open fun initialize(completion: Continuation<Any?>): Any? = Unit
    }
}

class PreloadStarter(@JvmField val preloader: Preloader) {
    open class Preloader {
        open fun start(completion: Continuation<Any?>): Any? = Unit
    }
}

class PrewarmManager(@JvmField val flags: FlagReader) {
    companion object {
        @JvmStatic fun connect(manager: PrewarmManager, completion: Continuation<Any?>): Any? = Unit
    }
}

class RequestRunner {
    companion object {
        @JvmStatic fun execute(runner: RequestRunner, request: Any?, completion: Continuation<Any?>): Any? = Unit
    }
}

object SdkHandlers {
    @JvmField val defaultHandler: Any? = null
}

class SdkSettings {
    companion object {
        @JvmStatic fun getDefaultInstance(): SdkSettings = SdkSettings()
    }
}

class SessionUpdater {
    companion object {
        @JvmStatic fun update(updater: SessionUpdater, completion: Continuation<Any?>): Any? = Unit
    }
}

class SettingsClient(@JvmField val repository: SettingsRepository)

class SettingsRepository(@JvmField val dataStoreProvider: Provider) {
    constructor(store: DataStore<*>) : this(Provider(store))

    companion object {
        @JvmStatic fun load(repository: SettingsRepository, completion: Continuation<Any?>): Any? = Unit
    }
}

class SignalCollector(private val result: SuspendResult) {
    companion object {
        @JvmStatic fun collect(collector: SignalCollector, completion: Continuation<Any?>): Any? = collector.result
    }
}

class StartupWork : Step()

open class StateRefresher {
    open fun refresh(force: Boolean, completion: Continuation<Any?>): Any? = Unit
}

open class SuspendBlock {
    open fun invoke(completion: Continuation<Any?>): Any? = Unit
}

class SyncTask {
    companion object {
        @JvmStatic fun sync(task: SyncTask, completion: Continuation<Any?>): Any? = Unit
    }
}

class TaskProvider(private val task: Step) {
    fun getTask(): Step = task
}

class TraceElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TraceElement>
}

open class WarmableService {
    open fun warmUp(completion: Continuation<Any?>): Any? = Unit
}

class WorkScheduler(@JvmField val worker: Worker) {
    open class Worker {
        open fun work(completion: Continuation<Any?>): Any? = Unit
    }
}
