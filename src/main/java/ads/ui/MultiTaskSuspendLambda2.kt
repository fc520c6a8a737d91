/*
 * Bundles many unrelated suspend tasks into one callable object. Each constructor stores up to
 * five captured values plus a kind code, and invoke dispatches on that code to a private method
 * that casts the stored values back to the types it needs. Codes 0 to 14 each select a named
 * branch, and any other code falls through to runAfterView. The fields first, second, third,
 * firstArg and secondArg have no fixed meaning, so a constructor and the branch its kind selects
 * must agree on which position holds what. Several branches serialize their work on a Mutex,
 * semaphore or monitor owned by a captured object.
 */
package ads.ui

import adapter.AdapterResponse
import ads_mobile_sdk.AdLoadResult
import ads_mobile_sdk.AdRequestConfig
import ads_mobile_sdk.AdRequestInfo
import ads_mobile_sdk.CancelledOperationException
import ads_mobile_sdk.CronetEngineFactory
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.ErrorRecorder
import ads_mobile_sdk.EventRecorder
import ads_mobile_sdk.FlagParsers
import ads_mobile_sdk.InitializationState
import ads_mobile_sdk.ManagedService
import ads_mobile_sdk.ManagedStore
import ads_mobile_sdk.MetricRecorder
import ads_mobile_sdk.MobileAdsException
import ads_mobile_sdk.OverlayContent
import ads_mobile_sdk.OverlayPresenter
import ads_mobile_sdk.PendingRequestRegistry
import ads_mobile_sdk.PingDatabaseHelper
import ads_mobile_sdk.ProviderOrdering
import ads_mobile_sdk.RequestSender
import ads_mobile_sdk.SdkLifecycle
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SdkTrace
import ads_mobile_sdk.ServiceConnector
import ads_mobile_sdk.ServiceShutdown
import ads_mobile_sdk.TimeoutSdkException
import ads_mobile_sdk.TimingRecorder
import ads_mobile_sdk.TraceFactory
import ads_mobile_sdk.TraceManager
import ads_mobile_sdk.TraceSinks
import ads_mobile_sdk.UnexpectedSdkException
import ads_mobile_sdk.UserAgentManager
import analysis.RegionScanLambda
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.datastore.core.DataStore
import bridge.ChannelEventSender
import common.AdListenerInvoker
import app.ads2.UnreportedException
import content.ContentFetcher
import content.DownloadKey
import display.DisplayOptions
import download.ContentDownloader
import app.flow.FlowAdapter
import model.ContextProvider
import model.RenderRequest
import render.ViewRenderer
import requests.BaseRenderRequest
import resources.ReleasableHandle
import service.QuickSetupCallback
import service.VpnProfile
import service.VpnStarter
import tasks.ConnectLambda
import tasks.UpdateUserAgentLambda
import transfer.TransferOptions
import app.quicksetup.QuickSetupFailure
import app.quicksetup.QuickSetupSuccess
import vpn.VpnConnector
import vpn.VpnLog
import java.io.File
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * Suspend block whose captured values and work depend on [kind].
 * The `completion` parameters of the constructors are accepted for callers that pass one and are not used.
 */
class MultiTaskSuspendLambda2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves first, second and third null, so it only fits kinds whose branch reads just firstArg
     * and secondArg, such as 2, 4, 6, 10, 12 and 13.
     */
    constructor(firstArg: Any?, secondArg: Serializable?, completion: Continuation<*>?, kind: Int) :
        this(kind, null, null, null, firstArg, secondArg)

    /**
     * Leaves first null, which matches kinds 0 and 11; both read only second, third, firstArg and
     * secondArg.
     */
    constructor(
        second: Any?,
        third: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, second, third, firstArg, secondArg)

    /**
     * Fills all five positions, as kinds 5, 8, 14 and the default branch require.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, first, second, third, firstArg, secondArg)

    /**
     * Fixes kind 9 and lays out the values in the order connectFromState reads them: connector in
     * second, name in third, items in firstArg and callback in secondArg.
     */
    constructor(
        connector: VpnConnector,
        completion: Continuation<*>?,
        name: String,
        items: ArrayList<*>,
        callback: Function1<*, *>,
    ) : this(9, null, connector, name, items, callback)

    /**
     * Fixes kind 2, with the helper in firstArg and the database block in secondArg, as
     * useDatabase expects.
     */
    constructor(helper: PingDatabaseHelper, block: Function2<*, *, *>, completion: Continuation<*>?) :
        this(2, null, null, null, helper, block)

    /**
     * Fixes kind 1, with the factory in third, the engine reference in firstArg and the possibly
     * null timeout in secondArg.
     */
    constructor(
        factory: CronetEngineFactory,
        reference: AtomicReference<*>,
        timeout: Long?,
        completion: Continuation<*>?,
    ) : this(1, null, null, factory, reference, timeout)

    /**
     * Fixes kind 7 and stores the SDK in secondArg, the only field uninitializeSdk reads.
     */
    constructor(sdk: SdkLifecycle, completion: Continuation<*>?) :
        this(7, null, null, null, null, sdk)

    /**
     * Fixes kind 3. The listener goes to first and its name to second, followed by the load
     * result, request info and adapter response.
     */
    constructor(
        listenerName: String,
        listener: Any?,
        completion: Continuation<*>?,
        loadResult: AdLoadResult,
        requestInfo: AdRequestInfo,
        adapterResponse: AdapterResponse,
    ) : this(3, listener, listenerName, loadResult, requestInfo, adapterResponse)

    /**
     * Only kinds 0 and 13 use the scope argument. Most branches return Unit, but kinds 0, 6, 9,
     * 12, 13 and 14 return a value that the caller receives unchanged.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = when (kind) {
        0 -> scanCorners(p1)
        1 -> loadProviders()
        2 -> useDatabase()
        3 -> notifyAdLoaded()
        4 -> updateUserAgent()
        5 -> runSetup()
        6 -> removeFromMap()
        7 -> uninitializeSdk()
        8 -> showWindow()
        9 -> connectFromState()
        10 -> sendEvent()
        11 -> startVpnFlow()
        12 -> releaseHandles()
        13 -> runLocked(p1)
        14 -> downloadContent()
        else -> runAfterView()
    }

    /**
     * Builds one square region per Corner, each inset from the two edges meeting at that corner,
     * then scans every region in parallel on the bitmap and waits for all results. For example, if
     * the scaler gives inset 5 and size 20 for area (0,0,100,80), TopLeft is (5,5,25,25) and
     * BottomRight is (75,55,95,75).
     */
    private suspend fun scanCorners(scope: CoroutineScope): Any? {
        val scanner = second as CornerScanner
        val area = third as Rect
        val spec = scanner.config.value as CornerRegionSpec
        // An empty area produces no regions, so awaitAll returns an empty list and no scan starts.
        val regions = if (area.isEmpty) {
            emptyList()
        } else {
            Corner.values().map { corner ->
                val inset = spec.scaler.a(area.width(), area.height(), spec.inset)
                val size = spec.scaler.a(area.width(), area.height(), spec.size)
                when (corner) {
                    Corner.TopLeft -> {
                        val left = area.left + inset
                        val top = area.top + inset
                        Rect(left, top, left + size, size + top)
                    }
                    Corner.TopRight -> {
                        val right = area.right - inset
                        val top = area.top + inset
                        Rect(right - size, top, right, size + top)
                    }
                    Corner.BottomLeft -> {
                        val left = area.left + inset
                        val bottom = area.bottom - inset
                        Rect(left, bottom - size, size + left, bottom)
                    }
                    Corner.BottomRight -> {
                        val right = area.right - inset
                        val bottom = area.bottom - inset
                        Rect(right - size, bottom - size, right, bottom)
                    }
                }
            }
        }
        // Each async job runs in the captured context plus the shared ContextProvider element. The
        // awaited list keeps Corner order.
        val context = firstArg as CoroutineContext
        val bitmap = secondArg as Bitmap
        return regions.map { region ->
            scope.async(
                context + ContextProvider.shared.element(),
                block = RegionScanLambda(scanner, bitmap, region, null, 14),
            )
        }.awaitAll()
    }

    /**
     * Picks a Cronet provider, builds an engine with the factory's settings and publishes it
     * through the AtomicReference in firstArg. The method throws when no provider can be chosen.
     */
    private suspend fun loadProviders(): Any? {
        val factory = third as CronetEngineFactory
        val providers = CronetProvider.getAllProviders(factory.context)
        val candidates = providers
            .filter { it.isEnabled && it.name != "Fallback-Cronet-Provider" }
            .toMutableList()
        // The native HttpEngine provider is constructed directly only when the platform list lacks
        // it. Any throwable from constructing or checking it leaves the candidates unchanged.
        if (candidates.none { it.name == "HttpEngine-Native-Provider" }) {
            try {
                val provider = HttpEngineNativeProvider(factory.context)
                if (HttpEngineNativeProvider.a()) {
                    candidates.add(provider)
                }
            } catch (e: Throwable) {
                // The HttpEngine provider is optional and may be unavailable on this device.
            }
        }
        // Sorting happens before the name lookups, so the final firstOrNull fallback takes the
        // first candidate in sorted order.
        if (factory.sortProviders.value) {
            candidates.sortWith(ProviderOrdering.COMPARATOR)
        }
        // A non-blank flag value selects a provider by exact name only. If no candidate has that
        // name, provider is null and the method throws instead of falling back to the default
        // preference order.
        val preferredName = factory.flags?.read("", "gads:cronet_provider", FlagParsers.STRING) as String?
        val provider = if (preferredName != null && !preferredName.isBlank()) {
            candidates.firstOrNull { it.name == preferredName }
        } else {
            // Without a flag, the preference order is the HttpEngine native provider, then the
            // provider named Google-Play-Services-Cronet-Provider, then whatever candidate comes
            // first.
            candidates.firstOrNull { it.name == "HttpEngine-Native-Provider" }
                ?: candidates.firstOrNull { it.name == "Google-Play-Services-Cronet-Provider" }
                ?: candidates.firstOrNull()
        }
        if (provider == null) {
            throw IllegalStateException("No native Cronet provider found.")
        }
        val reference = firstArg as AtomicReference<CronetEngine?>
        // The timeout from secondArg may be null and is passed to applySettings as is.
        val builder = CronetEngineFactory.applySettings(factory, provider.createBuilder(), secondArg as Long?)
        reference.set(builder.build())
        // The provider name is recorded only when a trace is currently active.
        TraceManager.getInstance().currentTrace?.attributes()?.cronetProviderName = provider.name
        return Unit
    }

    /**
     * Runs the caller's block against the writable database while holding the helper's mutex, so
     * all database work routed through this helper is serialized. Cancellation propagates, while
     * any other exception is logged and swallowed, so the caller gets Unit either way.
     */
    private suspend fun useDatabase(): Any? {
        val helper = firstArg as PingDatabaseHelper
        val block = secondArg as suspend (SQLiteDatabase) -> Any?
        helper.mutex.withLock {
            try {
                val db = helper.writableDatabase
                block(db)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SdkLog.log("Error interacting with offline buffered ping database: " + e.message, null)
            }
        }
        return Unit
    }

    /**
     * Forwards the load result, request info and adapter response to the invoker in first. The
     * string in second only supplies the listener name for the message.
     */
    private suspend fun notifyAdLoaded(): Any? {
        b.b_2.A("Invoking function [onAdLoaded] on listener [", second as String, "]", null)
        (first as AdListenerInvoker).invokeOnAdLoaded(
            third as AdLoadResult,
            firstArg as AdRequestInfo,
            secondArg as AdapterResponse,
        )
        return Unit
    }

    /**
     * Persists the new value through the data store first and applies it under userAgentMutex only
     * afterwards. A failed store update therefore throws before applyUserAgent runs.
     */
    private suspend fun updateUserAgent(): Any? {
        val manager = firstArg as UserAgentManager
        val newUserAgent = secondArg as String
        (manager.userAgentStore.dataStore.get() as DataStore<Any?>)
            .updateData(UpdateUserAgentLambda(newUserAgent, null, 11))
        manager.userAgentMutex.withLock {
            manager.applyUserAgent(newUserAgent)
        }
        return Unit
    }

    /**
     * Sends using the ad unit config taken from the AdRequestConfig, followed by three strings in
     * field order: third, firstArg, secondArg.
     */
    private suspend fun runSetup(): Any? {
        val sender = first as RequestSender
        sender.send(
            (second as AdRequestConfig).adUnitConfig,
            third as String,
            firstArg as String,
            secondArg as String,
        )
        return Unit
    }

    /**
     * Removes the entry under the registry mutex and returns the removed value, or null when the
     * key was not present.
     */
    private suspend fun removeFromMap(): Any? {
        val registry = firstArg as PendingRequestRegistry
        val key = secondArg as Pair<*, *>
        return registry.mutex.withLock {
            registry.pending.remove(key)
        }
    }

    /**
     * Resets the SDK inside a trace. The state goes back to INITIALIZATION_NOT_STARTED under
     * stateMutex, then the service and store are shut down, the connector is disconnected and the
     * initialized flag is cleared, in that order.
     */
    private suspend fun uninitializeSdk(): Any? {
        val sdk = secondArg as SdkLifecycle
        val traceFactory = sdk.traceFactory
        val name = CuiName.CUI_NAME_UNINITIALIZE_SDK
        val sinks = TraceSinks(EventRecorder(), MetricRecorder(), ErrorRecorder(), TimingRecorder())
        // Start a root trace when none is active, otherwise a nested one.
        val trace: SdkTrace = if (TraceManager.getInstance().currentTrace == null) {
            TraceFactory.startTrace(traceFactory, name, emptyList(), sinks)
        } else {
            TraceManager.beginTrace(name, emptyList(), true)
        }
        // use closes the trace when the block ends, whether normally or by exception.
        trace.use {
            try {
                sdk.stateMutex.withLock {
                    sdk.initializationState = InitializationState.INITIALIZATION_NOT_STARTED
                }
                ServiceShutdown.shutdown(sdk.serviceProvider.get() as ManagedService)
                ServiceShutdown.shutdown(sdk.storeProvider.get() as ManagedStore)
                ServiceConnector.disconnect(sdk.connector, true)
                // Reached only when every earlier step succeeded. An earlier failure leaves
                // initialized true even though the state was already reset.
                sdk.initialized.set(false)
            } catch (e: Throwable) {
                trace.markFailed(e)
                if (e is UnreportedException) {
                    throw e
                }
                trace.logException(e)
                if (e is TimeoutCancellationException) {
                    throw TimeoutSdkException(e)
                }
                if (e is CancellationException) {
                    throw CancelledOperationException(e)
                }
                if (e is MobileAdsException) {
                    throw e
                }
                throw UnexpectedSdkException(e)
            }
        }
        return Unit
    }

    /**
     * Presents the overlay using the four captured values plus the presenter's own ad unit and
     * request configs.
     */
    private suspend fun showWindow(): Any? {
        val presenter = first as OverlayPresenter
        presenter.present(
            second as ViewGroup,
            third as OverlayContent,
            firstArg as Activity,
            secondArg as Window,
            presenter.adUnitConfig,
            presenter.requestConfig,
        )
        return Unit
    }

    /**
     * Waits for the first emitted state, treated as a pair of config and message. A null config,
     * or a null result from the ConnectLambda run under withContext, both end in an Exception
     * whose message is the pair's second element.
     */
    private suspend fun connectFromState(): Any? {
        val connector = second as VpnConnector
        val state = FlowAdapter(connector.state, 3).first() as Pair<*, *>
        val config = state.first
        if (config != null) {
            val result = withContext(
                wm.p0_2.a,
                ConnectLambda(config, null, third as String, firstArg as ArrayList<*>, secondArg as Function1<*, *>),
            )
            if (result != null) {
                return result
            }
        }
        throw Exception(state.second as String)
    }

    /**
     * Invokes the channel's "event" method while holding one permit of eventSemaphore, so the
     * number of concurrent sends is limited to that semaphore's permits.
     */
    private suspend fun sendEvent(): Any? {
        val sender = firstArg as ChannelEventSender
        val event = secondArg as String
        sender.eventSemaphore.withPermit {
            sender.flutterMethodChannel.invokeMethod("event", event, null)
        }
        return Unit
    }

    /**
     * A success calls onSuccess and starts with an empty reason. A failure logs its message and
     * passes it as the reason. Any other result, or any throwable from the callback, the log or
     * the start, is captured by runCatching and discarded, so this branch returns Unit in every
     * case.
     */
    private suspend fun startVpnFlow(): Any? {
        val setupResult = second
        val starter = third as VpnStarter
        val profile = firstArg as VpnProfile
        val onSuccess = secondArg as QuickSetupCallback
        runCatching {
            var reason = ""
            when (setupResult) {
                is QuickSetupSuccess -> onSuccess.invoke()
                is QuickSetupFailure -> {
                    reason = setupResult.message
                    VpnLog.log("Quick setup failed; VPN start suppressed: " + reason)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            VpnStarter.start(starter, profile, reason)
        }
        return Unit
    }

    private suspend fun releaseHandles(): Any? {
        val mutex = firstArg as Mutex
        val handles = secondArg as ArrayList<ReleasableHandle>
        mutex.withLock {
            // Release newest first; keep the first failure and rethrow it after all handles are processed.
            var failure: Throwable? = null
            for (handle in handles.asReversed()) {
                val outcome = runCatching {
                    // Inactive handles are skipped. Because isActive is cleared in finally, a
                    // handle whose release throws is not released again on a later call.
                    if (handle.isActive) {
                        try {
                            handle.release()
                        } finally {
                            handle.isActive = false
                        }
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null && failure == null) {
                    failure = error
                }
            }
            // The list is emptied even when a release failed. For example, with [A, B, C] where C
            // and A fail, the release order is C, B, A, and C's error is rethrown after clearing.
            handles.clear()
            if (failure != null) {
                throw failure
            }
        }
        return null
    }

    /**
     * Runs the captured block with the caller's scope while holding the mutex, and returns
     * whatever the block returns.
     */
    private suspend fun runLocked(scope: CoroutineScope): Any? {
        val mutex = firstArg as Mutex
        val block = secondArg as suspend (CoroutineScope) -> Any?
        return mutex.withLock {
            block(scope)
        }
    }

    /**
     * Downloads url into the given file with the transfer options, then drops the in-flight entry
     * for key and wraps the outcome. For example, a failed fetch of "u" yields a failure with
     * message "Failed to download content from url (u)" whose cause is the fetch error.
     */
    private suspend fun downloadContent(): Any? {
        val downloader = first as ContentDownloader
        val url = second as String
        // Called before the fetcher is read, so the download waits until this call on readyJob
        // returns.
        downloader.readyJob.z()
        val fetcher = downloader.fetcher.value as ContentFetcher
        val outcome = fetcher.download(url, third as File, firstArg as TransferOptions)
        val content = outcome.getOrNull()
        val key = secondArg as DownloadKey
        // This is a JVM monitor rather than a coroutine lock, so the block must not suspend. The
        // entry is removed whatever the download outcome.
        synchronized(downloader.lock) {
            downloader.inFlight.remove(key)
        }
        // A null content value counts as failure even when the fetch itself succeeded. In that
        // case the cause is null.
        return if (content == null) {
            Result.failure(Exception("Failed to download content from url ($url)", outcome.exceptionOrNull()))
        } else {
            Result.success(content)
        }
    }

    /**
     * Creates the view through the renderer. When it returns null, nothing is attached and Unit is
     * returned. Otherwise the request must be a BaseRenderRequest, or the cast for its enabled
     * flag throws ClassCastException.
     */
    private suspend fun runAfterView(): Any? {
        val renderer = first as ViewRenderer
        val request = second as RenderRequest
        val view = ViewRenderer.createView(renderer, request) as View?
        if (view != null) {
            renderer.attachView(
                view,
                third as DisplayOptions,
                (request as BaseRenderRequest).enabled,
                firstArg as Runnable,
                secondArg as Runnable,
            )
        }
        return Unit
    }
}
