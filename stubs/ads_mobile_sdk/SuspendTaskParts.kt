// Stand-ins for the next-gen Google Mobile Ads SDK classes app/ads/SuspendTask works on: its log, core-data and
// stored-value messages (AdLogs, LogEntry, SdkCoreData, StoredValue), the ad session and loader with mute reasons,
// the JSON helpers (JsonUtils), fetch outcomes and the error-ping dispatcher (AdFetcher), the render task with its
// renderers and request specs, error codes, offline ping store, URL-prefetch state (WebPrefetch, PrefetchRequester)
// and the per-element task (ElementTask).
package ads_mobile_sdk

import adrender.RenderCallback
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import base.AdLogsBuilder
import base.AdRequestSpec
import base.SdkCoreDataBuilder
import base.StoredValueBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import errors.AdError
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class LogEntry(val text: String)

class AdLogs(val logs: Map<String, LogEntry> = emptyMap()) {
    fun toBuilder(): Any = AdLogsBuilder(logs)
}

class SdkCoreData(val data: Map<String, String> = emptyMap()) {
    fun toBuilder(): Any = SdkCoreDataBuilder(data)
}

class StoredValue(val value: String = "", val updateTimeMillis: Long = 0L) {
    fun toBuilder(): Any = StoredValueBuilder(value, updateTimeMillis)
}

data class MuteReason(val reason: String, val pingUrl: String)

class AdSession {
    val muteReasons: MutableList<MuteReason> = mutableListOf()
    var defaultMuteReason: MuteReason? = null
}

class AdLoader

object JsonUtils {
    @JvmStatic
    fun getJsonObject(json: JsonObject, key: String, default: JsonObject?): JsonObject? =
        json.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: default

    @JvmStatic
    fun getJsonArray(json: JsonObject, key: String): JsonArray? = json.get(key)?.takeIf { it.isJsonArray }?.asJsonArray

    @JvmStatic
    fun getString(json: JsonObject, key: String, default: String): String =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: default
}

open class Outcome

class StatusOutcome(val statusCode: Int) : Outcome()

class ThrowableOutcome(val throwable: Throwable) : Outcome()

class ErrorOutcome(val error: AdError) : Outcome()

/** Queued pings; [items] keeps them in order. */
class PingQueue {
    val items: MutableList<Pair<Uri, Any?>> = mutableListOf()

    fun enqueue(item: Pair<Uri, Any?>) {
        items.add(item)
    }
}

class PingDispatcher(val pingQueue: PingQueue = PingQueue())

class AdFetcher(val pingDispatcher: PingDispatcher = PingDispatcher())

enum class ErrorCode(private val code: Int) {
    INTERNAL_ERROR(0);

    fun publicCode(): PublicCode = PublicCode(code)

    class PublicCode(private val code: Int) {
        fun value(): Int = code
    }
}

class BannerRequestSpec : AdRequestSpec

class InterstitialRequestSpec : AdRequestSpec

class NativeRequestSpec : AdRequestSpec

/** A format's renderer; this one renders nothing and leaves the callback waiting. */
open class AdRenderer {
    open fun render(loadInfo: Any?, config: Any?, spec: AdRequestSpec, callback: RenderCallback) {}
}

class AdRenderTask(
    val config: Any? = null,
    val loadInfo: Any? = null,
    val bannerRenderer: AdRenderer = AdRenderer(),
    val interstitialRenderer: AdRenderer = AdRenderer(),
    val nativeRenderer: java.util.function.Supplier<Any?> = java.util.function.Supplier { null }
)

/** Sends the buffered pings that are ready; counts its passes. */
class OfflinePingStore {
    var passes = 0

    fun processReadyPings(db: SQLiteDatabase) {
        passes++
    }
}

object WebPrefetch {
    @JvmField
    val prefetchSupported = AtomicBoolean(true)
}

class PrefetchRequester(val environment: Environment) {
    class Environment(val executor: Executor)
}

/** The SDK's per-element async task; here it yields the element it was given. */
class ElementTask(val first: Any?, val second: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = if (kind == 29) first else second
}
