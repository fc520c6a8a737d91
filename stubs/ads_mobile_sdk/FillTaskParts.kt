// Stand-ins for the Google Mobile Ads SDK classes app/ads/dispatch/FillTask kinds 1-3 work on: the
// install-referrer reporter and its record, the persistent ad cache (loader, store, key generator,
// claims), tracing (spans, trace context, span config parts) and the SDK's exceptions. They keep in
// memory only what is read back (claims, span state, the referrer record).
package ads_mobile_sdk

import android.os.Bundle
import java.io.Closeable
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import spec.CacheEntrySpec

/**
 * Imitates the referrer reporter, the persistent ad cache and tracing with bodies that do little.
 * Spans only note the error given to setErrorStatus and whether they were closed. The tracer and
 * TraceContext build a fresh span and ignore the attributes, config and child flag. The loader
 * returns the first count items and ignores format, key and timeout. Claims live in a set locked
 * on itself, so a second tryClaim of the same pair gives false until release removes it.
 */
class AdFormat

class CacheNamespace

class PreloadRequest(val config: Config) {
    class Config(val key: String)
}

open class SdkException(cause: Throwable?) : Exception(cause)

class TimedOutException(cause: Throwable?) : SdkException(cause)

class CancelledException(cause: Throwable?) : SdkException(cause)

class InternalSdkException(cause: Throwable?) : SdkException(cause)

typealias CuiName = fw0

enum class SignalKind { INSTALL_REFERRER }

class SpanSampler
class SpanLinker
class SpanExporter
class SpanClock
class SpanConfig(sampler: SpanSampler, linker: SpanLinker, exporter: SpanExporter, clock: SpanClock)

class Span(val name: CuiName) : Closeable {
    var error: Throwable? = null
    var closed = false

    fun recordException(e: Throwable) {}
    fun setErrorStatus(e: Throwable) { error = e }
    override fun close() { closed = true }
}

class Tracer {
    fun startSpan(name: CuiName, attributes: Map<String, Any?>, config: SpanConfig) = Span(name)
}

object TraceContext {
    class Current(val parent: Span?)
    class Event { var installReferrerInfo: InstallReferrerInfo? = null }
    class Session { val event = Event(); fun currentEvent() = event }

    @Volatile
    var parent: Span? = null
    val session = Session()

    fun current() = Current(parent)
    fun childSpan(name: CuiName, attributes: Map<String, Any?>, child: Boolean) = Span(name)
    fun session() = session
}

enum class InstallReferrerResponse {
    SERVICE_DISCONNECTED, OK, SERVICE_UNAVAILABLE, FEATURE_NOT_SUPPORTED, DEVELOPER_ERROR, PERMISSION_ERROR, UNKNOWN,
}

class InstallReferrerInfo(val fields: Map<String, Any?>) {
    class Builder {
        private val fields = LinkedHashMap<String, Any?>()
        fun setResponseCode(v: InstallReferrerResponse) = apply { fields["responseCode"] = v }
        fun setInstallReferrer(v: String) = apply { fields["installReferrer"] = v }
        fun setReferrerClickTimestampSeconds(v: Long) = apply { fields["referrerClickTimestampSeconds"] = v }
        fun setInstallBeginTimestampSeconds(v: Long) = apply { fields["installBeginTimestampSeconds"] = v }
        fun setGooglePlayInstant(v: Boolean) = apply { fields["googlePlayInstant"] = v }
        fun setReferrerClickTimestampServerSeconds(v: Long) = apply { fields["referrerClickTimestampServerSeconds"] = v }
        fun setInstallBeginTimestampServerSeconds(v: Long) = apply { fields["installBeginTimestampServerSeconds"] = v }
        fun setInstallVersion(v: String) = apply { fields["installVersion"] = v }
        fun build() = InstallReferrerInfo(fields)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class InstallReferrerReporter(val coroutineScope: CoroutineScope, val referrerSource: Source) {
    val tracer = Tracer()
    val signals = Signals()

    class Details(val bundle: Bundle)

    class Client(val clientState: Int, val service: Any?, val serviceConnection: Any?, val details: Details?) {
        fun getInstallReferrer() = details
    }

    class Source(val client: Client?)

    class Signals {
        fun dispatch(kind: SignalKind) {}
    }
}

/** Reports the recorded referrer details once the span closed. */
class ReporterTask(val kind: Int, val reporter: InstallReferrerReporter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class PersistentAdCache {
    val tracer = Tracer()
    val loader = Loader()
    val store = Store()
    val keyGenerator = KeyGenerator()
    val logger = Logger()
    val claimed = HashSet<Pair<CacheNamespace, String>>()

    class Loader {
        fun load(list: ArrayList<*>, request: PreloadRequest, format: AdFormat?, count: Int, key: String, timeout: Duration) =
            list.take(count)
    }

    class Store {
        fun put(items: List<Any?>, format: AdFormat, key: String) {}
        fun putAll(items: List<Any?>) {}
    }

    class KeyGenerator {
        fun generate(spec: CacheEntrySpec): String = spec.hashCode().toString()
    }

    class Logger {
        fun error(message: String, e: Throwable) {}
    }

    companion object {
        @JvmStatic
        fun tryClaim(cache: PersistentAdCache, entry: Pair<CacheNamespace, String>) = synchronized(cache.claimed) { cache.claimed.add(entry) }

        @JvmStatic
        fun fill(cache: PersistentAdCache, spec: CacheEntrySpec, namespace: CacheNamespace, key: String, count: Int) {}

        @JvmStatic
        fun release(cache: PersistentAdCache, entry: Pair<CacheNamespace, String>) {
            synchronized(cache.claimed) { cache.claimed.remove(entry) }
        }
    }
}
