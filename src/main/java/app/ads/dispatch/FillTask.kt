/*
 * Runs one of four background coroutine bodies behind a single suspend function. Each public
 * constructor fixes a kind number and puts its arguments into the same generic fields, and invoke
 * casts those fields back according to that kind. Kind 0 waits a staggered delay and then sends
 * probe data to a producer. Kind 1 builds an install referrer record inside a trace span and then
 * launches a reporter task. Kind 2 loads ads and stores them in the cache, and any other kind
 * generates a cache key, claims it, fills it and releases the claim.
 */
package app.ads.dispatch

import ads_mobile_sdk.AdFormat
import ads_mobile_sdk.CacheNamespace
import ads_mobile_sdk.CancelledException
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.InstallReferrerInfo
import ads_mobile_sdk.InstallReferrerReporter
import ads_mobile_sdk.InstallReferrerResponse
import ads_mobile_sdk.InternalSdkException
import ads_mobile_sdk.PersistentAdCache
import ads_mobile_sdk.PreloadRequest
import ads_mobile_sdk.ReporterTask
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SignalKind
import ads_mobile_sdk.SpanClock
import ads_mobile_sdk.SpanConfig
import ads_mobile_sdk.SpanExporter
import ads_mobile_sdk.SpanLinker
import ads_mobile_sdk.SpanSampler
import ads_mobile_sdk.TimedOutException
import ads_mobile_sdk.TraceContext
import android.os.RemoteException
import app.ads2.UnreportedException as CancellationSignal2
import cleanup.ReleaseTask
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spec.CacheEntrySpec

/**
 * Coroutine body shared by several background tasks; [kind] selects which one runs.
 */
class FillTask private constructor(
    private val kind: Int,
    private val code: Int,
    private val owner: Any?,
    private val tag: Any?,
    private val arg: Any?,
    private val holder: Any?,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 keeps the watchdog in owner, the two strings in tag and arg, the producer in holder,
     * and the stagger multiplier in code.
     */
    constructor(
        code: Int,
        producer: ProducerScope<Any?>,
        watchdog: ProxyWatchdog,
        firstParam: String,
        secondParam: String,
    ) : this(0, code, watchdog, firstParam, secondParam, producer, null)

    /**
     * Kind 1 keeps the raw install referrer response code in code and the reporter in arg.
     */
    constructor(code: Int, reporter: InstallReferrerReporter) :
        this(1, code, null, null, reporter, null, null)

    /**
     * Passes kind 3, which invoke handles in its else branch; count goes into code, namespace into
     * tag and spec into arg.
     */
    constructor(cache: PersistentAdCache, namespace: CacheNamespace, spec: CacheEntrySpec, count: Int) :
        this(3, count, cache, namespace, spec, null, null)

    /**
     * Field order differs from parameter order here: request goes to owner, key to tag, format to
     * arg, list to holder and cache to value, and the kind 2 branch reads them back in that
     * mapping.
     */
    constructor(
        cache: PersistentAdCache,
        list: ArrayList<*>,
        request: PreloadRequest,
        format: AdFormat?,
        count: Int,
        key: String,
    ) : this(2, count, request, key, format, list, cache)

    /**
     * The casts in invoke are only sound if each field holds the type its constructor put there
     * for the matching kind.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                val producer = holder as ProducerScope<Any?>
                val watchdog = owner as ProxyWatchdog
                val firstParam = tag as String
                val secondParam = arg as String
                val i = code
                // The delay is code times 600 ms, so code 3 waits 1800 ms before sending, while
                // zero or a negative code sends at once.
                if (i > 0) {
                    delay((i.toLong()) * 600)
                }
                producer.send(watchdog.fetchProbeData(firstParam, secondParam))
            }
            1 -> {
                val reporter = arg as InstallReferrerReporter
                val responseCode = code
                val tracer = reporter.tracer
                val spanConfig = SpanConfig(SpanSampler(), SpanLinker(), SpanExporter(), SpanClock())
                // Opens a child span when the current trace context has a parent, and otherwise
                // starts a new span through the reporter's tracer with a fresh config.
                val span = if (TraceContext.current().parent != null) {
                    TraceContext.childSpan(CuiName.CUI_NAME_INSTALL_REFERRER_DETAILS, emptyMap(), true)
                } else {
                    tracer.startSpan(CuiName.CUI_NAME_INSTALL_REFERRER_DETAILS, emptyMap(), spanConfig)
                }
                span.use {
                    try {
                        val event = TraceContext.session().currentEvent()
                        val builder = InstallReferrerInfo.newBuilder()
                        // Codes -1 through 4 map to named responses, and any other value, such as
                        // 5 or -2, becomes UNKNOWN.
                        val response = when (responseCode) {
                            -1 -> InstallReferrerResponse.SERVICE_DISCONNECTED
                            0 -> InstallReferrerResponse.OK
                            1 -> InstallReferrerResponse.SERVICE_UNAVAILABLE
                            2 -> InstallReferrerResponse.FEATURE_NOT_SUPPORTED
                            3 -> InstallReferrerResponse.DEVELOPER_ERROR
                            4 -> InstallReferrerResponse.PERMISSION_ERROR
                            else -> InstallReferrerResponse.UNKNOWN
                        }
                        builder.setResponseCode(response)
                        val referrerSource = reporter.referrerSource
                        val details = try {
                            val client = referrerSource.client
                            // The referrer is only read when the client exists, its state is 2 and
                            // both service and connection are set; any other case, or a
                            // RemoteException, leaves details null.
                            if (client != null &&
                                client.clientState == 2 &&
                                client.service != null &&
                                client.serviceConnection != null
                            ) {
                                client.getInstallReferrer()
                            } else {
                                null
                            }
                        } catch (e: RemoteException) {
                            null
                        }
                        // Detail fields and the INSTALL_REFERRER signal need both a response code
                        // of 0 and non-null details; otherwise the record carries only the
                        // response code.
                        if (responseCode == 0 && details != null) {
                            // Missing strings become empty, while the Bundle getters return 0 for
                            // missing longs and false for a missing boolean.
                            builder.setInstallReferrer(details.bundle.getString("install_referrer") ?: "")
                            builder.setReferrerClickTimestampSeconds(
                                details.bundle.getLong("referrer_click_timestamp_seconds")
                            )
                            builder.setInstallBeginTimestampSeconds(
                                details.bundle.getLong("install_begin_timestamp_seconds")
                            )
                            builder.setGooglePlayInstant(details.bundle.getBoolean("google_play_instant"))
                            builder.setReferrerClickTimestampServerSeconds(
                                details.bundle.getLong("referrer_click_timestamp_server_seconds")
                            )
                            builder.setInstallBeginTimestampServerSeconds(
                                details.bundle.getLong("install_begin_timestamp_server_seconds")
                            )
                            builder.setInstallVersion(details.bundle.getString("install_version") ?: "")
                            reporter.signals.dispatch(SignalKind.INSTALL_REFERRER)
                        }
                        // The record is attached to the current session event whether or not
                        // details were found.
                        event.installReferrerInfo = builder.build()
                    } catch (e: Throwable) {
                        // The exception is always recorded on the span, but CancellationSignal2 is
                        // rethrown before the error status is set. TimeoutCancellationException is
                        // tested ahead of CancellationException because it is a subclass of it.
                        // Everything else becomes InternalSdkException unless it is already an
                        // SdkException.
                        span.recordException(e)
                        if (e is CancellationSignal2) throw e
                        span.setErrorStatus(e)
                        if (e is TimeoutCancellationException) throw TimedOutException(e)
                        if (e is CancellationException) throw CancelledException(e)
                        if (e is SdkException) throw e
                        throw InternalSdkException(e)
                    }
                }
                // Runs only if the span block completed without throwing, after the span is
                // closed.
                reporter.coroutineScope.launch(block = ReporterTask(0, reporter))
            }
            2 -> {
                val request = owner as PreloadRequest
                val cache = value as PersistentAdCache
                // Uses the list, request, format, count and key from the kind 2 constructor, with
                // a zero Duration as the final argument.
                val ads = cache.loader.load(
                    holder as ArrayList<*>,
                    request,
                    arg as AdFormat?,
                    code,
                    tag as String,
                    Duration.ZERO,
                )
                val format = arg as AdFormat?
                if (format != null) {
                    cache.store.put(ads, format, request.config.key)
                } else {
                    cache.store.putAll(ads)
                }
            }
            else -> {
                val cache = owner as PersistentAdCache
                // Any Exception from key generation, the claim, the fill or the release is logged
                // here and not propagated to the caller.
                try {
                    val tracer = cache.tracer
                    val spec = arg as CacheEntrySpec
                    val spanConfig = SpanConfig(SpanSampler(), SpanLinker(), SpanExporter(), SpanClock())
                    // Uses the same span choice as kind 1, with the condition written the other
                    // way round.
                    val span = if (TraceContext.current().parent == null) {
                        tracer.startSpan(CuiName.CUI_NAME_PERSISTENT_CACHE_KEY_GENERATE, emptyMap(), spanConfig)
                    } else {
                        TraceContext.childSpan(CuiName.CUI_NAME_PERSISTENT_CACHE_KEY_GENERATE, emptyMap(), true)
                    }
                    // Errors in key generation are mapped exactly as in kind 1 before they reach
                    // the outer catch.
                    val key = span.use {
                        try {
                            cache.keyGenerator.generate(spec)
                        } catch (e: Throwable) {
                            span.recordException(e)
                            if (e is CancellationSignal2) throw e
                            span.setErrorStatus(e)
                            if (e is TimeoutCancellationException) throw TimedOutException(e)
                            if (e is CancellationException) throw CancelledException(e)
                            if (e is SdkException) throw e
                            throw InternalSdkException(e)
                        }
                    }
                    // The same namespace and key pair is used both to claim the entry and to
                    // release it.
                    val entry = Pair(tag as CacheNamespace, key)
                    // When the claim fails the task returns without filling, so nothing needs
                    // releasing.
                    if (!PersistentAdCache.tryClaim(cache, entry)) {
                        return
                    }
                    try {
                        // Here code holds the count passed to the kind 3 constructor.
                        PersistentAdCache.fill(cache, spec, tag as CacheNamespace, key, code)
                    } finally {
                        // The release runs under NonCancellable so the claim is dropped even when
                        // the coroutine is cancelled during fill.
                        withContext(NonCancellable, ReleaseTask(cache, entry, 6))
                    }
                } catch (e: Exception) {
                    cache.logger.error("Persistent cache fill task failure", e)
                }
            }
        }
    }
}
