/*
 * Runs one of twenty-one unrelated coroutine bodies, chosen by an integer taskId, from a single
 * suspend-lambda class. The bodies cover ad log and storage updates, mute-reason parsing, web
 * prefetch, error pings, ad rendering, probe dispatch to the main thread, event interception,
 * image decoding and loading, service binding and media metadata caching. Each instance carries
 * its captured values in input, arg and extra. invoke calls create to build a fresh instance with
 * the same taskId and captures, then runs invokeSuspend on it. For some tasks, create also stores
 * the coroutine's receiver value in input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ads

import adrender.RenderCallback
import ads_mobile_sdk.AdFetcher
import ads_mobile_sdk.AdLoader
import ads_mobile_sdk.AdLogs
import ads_mobile_sdk.AdRenderTask
import ads_mobile_sdk.AdSession
import ads_mobile_sdk.BannerRequestSpec
import ads_mobile_sdk.ElementTask
import ads_mobile_sdk.ErrorCode
import ads_mobile_sdk.ErrorOutcome
import ads_mobile_sdk.InterstitialRequestSpec
import ads_mobile_sdk.JsonUtils
import ads_mobile_sdk.LogEntry
import ads_mobile_sdk.MuteReason
import ads_mobile_sdk.NativeRequestSpec
import ads_mobile_sdk.OfflinePingStore
import ads_mobile_sdk.Outcome
import ads_mobile_sdk.PrefetchRequester
import ads_mobile_sdk.SdkCoreData
import ads_mobile_sdk.StatusOutcome
import ads_mobile_sdk.StoredValue
import ads_mobile_sdk.ThrowableOutcome
import ads_mobile_sdk.WebPrefetch
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.webkit.Profile
import animation.AnimationEventInterceptor
import animation.AnimationState
import api.AdElement
import app.icons.DispatcherProvider
import api.Startable
import api.TargetObject
import base.AdLogsBuilder
import base.AdRequestSpec
import base.NativeRenderer
import base.SdkCoreDataBuilder
import base.StoredValueBuilder
import binding.SdkServiceConnection
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import core.AdEventType
import core.Base64Image
import core.ImageRequest
import core.LoadError
import errors.AdError
import eventbus.EventBus
import events.RequestEvent
import executors.SerialExecutor
import flows.EventSink
import functions.ResponseListener
import ads.ui.AdViewCoroutine as CallbackTask
import graphics.ImageProcessor
import handlers.ResponseHandlers
import images.ImageLoader
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import loaders.ImageCallback
import logging.SdkLog
import media.MediaFileMetadata
import media.MediaMetadataStore
import app.launch.RequestMethod as HttpMethod
import app.launch.HttpRequest
import platform.MainThreadRunner
import prefetch.PrefetchCallbacks
import requests.LoadRequestCallback
import util.Base64Codec
import java.io.File
import java.io.InterruptedIOException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

/**
 * taskId selects the body in both create and invokeSuspend. input is a var because create
 * overwrites it with the receiver value for tasks 1, 2, 3, 4, 7, 8, 19 and 20. The arity of 2
 * passed to SuspendLambda matches the receiver-plus-continuation form of Function2.
 */
public class SuspendTask private constructor(
    val taskId: Int,
    var input: Any?,
    val arg: Any?,
    val extra: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Used for the probe tasks 0, 11 and 12: the ProbeTask goes into input and the target id into
     * arg, in a different order from the primary constructor.
     */
    constructor(
        probeTask: ProbeTask,
        targetId: String,
        completion: Continuation<Any?>?,
        extra: Any?,
        taskId: Int
    ) : this(taskId, probeTask, targetId, extra, completion)

    /**
     * Fixes taskId to 17. The listener is stored in arg and the parameter map in extra.
     */
    constructor(
        input: Any?,
        completion: Continuation<Any?>?,
        listener: ResponseListener?,
        params: java.util.HashMap<*, *>?
    ) : this(17, input, listener, params, completion)

    /**
     * Leaves input null. create fills it with the receiver value after construction.
     */
    constructor(
        arg: Any?,
        extra: Any?,
        completion: Continuation<Any?>?,
        taskId: Int
    ) : this(taskId, null, arg, extra, completion)

    // The boolean only distinguishes this overload, whose arguments come in reverse order.
    constructor(
        extra: Any?,
        arg: Any?,
        completion: Continuation<Any?>?,
        taskId: Int,
        marker: Boolean
    ) : this(taskId, null, arg, extra, completion)

    /**
     * Captures all three values as given. Tasks built this way read input from the capture and
     * ignore the receiver value passed to create.
     */
    constructor(
        input: Any?,
        arg: Any?,
        extra: Any?,
        completion: Continuation<Any?>?,
        taskId: Int
    ) : this(taskId, input, arg, extra, completion)

    /**
     * Fixes taskId to 5. The loader lands in input, adJson in arg and session in extra; the body
     * reads only session and adJson.
     */
    constructor(
        session: AdSession,
        loader: AdLoader,
        adJson: JsonObject,
        completion: Continuation<Any?>?
    ) : this(5, loader, adJson, session, completion)

    /**
     * Each branch calls the overload that maps the fields back into the same slots, so the copy
     * keeps its taskId and captures. For example, task 2 was built with the reversed overload, so
     * passing extra first and arg second restores both slots. The else branch builds taskId 20 for
     * any id not listed.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task: SuspendTask = when (taskId) {
            0 -> SuspendTask(input as ProbeTask, arg as String, continuation, extra, 0)
            1 -> SuspendTask(arg, extra, continuation, 1).also { it.input = value }
            2 -> SuspendTask(extra, arg, continuation, 2, false).also { it.input = value }
            3 -> SuspendTask(extra, arg, continuation, 3, false).also { it.input = value }
            4 -> SuspendTask(extra, arg, continuation, 4, false).also { it.input = value }
            5 -> SuspendTask(extra as AdSession, input as AdLoader, arg as JsonObject, continuation)
            6 -> SuspendTask(input, arg, extra, continuation, 6)
            7 -> SuspendTask(arg, extra, continuation, 7).also { it.input = value }
            8 -> SuspendTask(arg, extra, continuation, 8).also { it.input = value }
            9 -> SuspendTask(input, arg, extra, continuation, 9)
            10 -> SuspendTask(input, arg, extra, continuation, 10)
            11 -> SuspendTask(input as ProbeTask, arg as String, continuation, extra, 11)
            12 -> SuspendTask(input as ProbeTask, arg as String, continuation, extra, 12)
            13 -> SuspendTask(input, arg, extra, continuation, 13)
            14 -> SuspendTask(input, arg, extra, continuation, 14)
            15 -> SuspendTask(input, arg, extra, continuation, 15)
            16 -> SuspendTask(input, arg, extra, continuation, 16)
            17 -> SuspendTask(input, continuation, arg as ResponseListener?, extra as java.util.HashMap<*, *>?)
            18 -> SuspendTask(input, arg, extra, continuation, 18)
            19 -> SuspendTask(arg, extra, continuation, 19).also { it.input = value }
            else -> SuspendTask(arg, extra, continuation, 20).also { it.input = value }
        }
        // SuspendTask is a Continuation through SuspendLambda, so this cast only narrows the
        // generic type for the override.
        return task as Continuation<Unit>
    }

    /**
     * p1 is the receiver value and p2 the continuation. The body runs on the new copy, not on this
     * instance, so the same template can be invoked again.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * The result argument is not read. None of the branches suspends, so each branch's value is
     * returned directly as the coroutine's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (taskId) {
            0 -> {
                val probeTask = input as ProbeTask
                val targetId = arg as String
                // Task 0: a missing id and an object of the wrong type each produce a report
                // naming "onClickResolved", and nothing is dispatched in either case.
                val targetObject: Any? = probeTask.lookupObject(targetId)

                if (targetObject == null) {
                    probeTask.reportNotFound("onClickResolved", targetId)
                } else if (targetObject is TargetObject) {
                    // The action is posted to the main thread, and this coroutine returns without
                    // waiting for it to run.
                    MainThreadRunner.runOnMainThread(ProbeAction(0, targetObject, extra))
                } else {
                    probeTask.reportTypeMismatch("onClickResolved", targetId, "TargetObject")
                }
                Unit
            }
            1 -> {
                val logs = input as AdLogs
                val key = arg as String
                val entry = extra as LogEntry
                // Task 1: the result is the AdLogs built after putting entry under key. The
                // receiver supplies the starting logs.
                val builder = logs.toBuilder() as AdLogsBuilder
                builder.putLogs(key, entry)
                builder.build()
            }
            2 -> {
                val scope = input as CoroutineScope
                val list = arg as JsonArray
                // Task 2: starts one Deferred per array element in the receiver scope and returns
                // them in array order without awaiting any of them.
                list.map { element ->
                    scope.async(block = ElementTask(extra, element, null, 5) as suspend CoroutineScope.() -> Any?)
                }
            }
            3 -> {
                val sQLiteDatabase = input as SQLiteDatabase
                val pingStore = extra as OfflinePingStore
                // Task 3: arg is the query id matched by the update's where clause.
                val strArr = arrayOf(arg as String)
                val contentValues = ContentValues()
                // 1 is the READY_TO_PING state
                contentValues.put("event_state", 1)
                // Every buffered ping row with this query id is updated first, so that the
                // following processReadyPings call on the same database sees the new state.
                sQLiteDatabase.update("offline_buffered_pings", contentValues, "gws_query_id = ?", strArr)
                pingStore.processReadyPings(sQLiteDatabase)
                Unit
            }
            4 -> {
                // Task 4: the stored value gets both the new string and the current wall-clock
                // time as its update time.
                val builder = (input as StoredValue).toBuilder() as StoredValueBuilder
                val value = arg as String
                builder.setValue(value)
                val currentTimeMillis = System.currentTimeMillis()
                builder.setUpdateTimeMillis(currentTimeMillis)
                builder.build()
            }
            5 -> {
                val session = extra as AdSession
                val adResponseJson = arg as JsonObject
                // Task 5: the "mute" object and its "reasons" array are both optional. If either
                // is missing, the list of reasons is empty.
                val muteJson = JsonUtils.getJsonObject(adResponseJson, "mute", null)
                val reasonsJson = if (muteJson != null) JsonUtils.getJsonArray(muteJson, "reasons") else null
                val reasons: List<MuteReason> = if (reasonsJson != null) {
                    val arrayList = ArrayList<MuteReason>()
                    for (next in reasonsJson) {
                        // A failure while reading one element, such as an element that is not an
                        // object, skips only that element.
                        val muteReason = try {
                            val obj = next.asJsonObject
                            val reason = JsonUtils.getString(obj, "reason", "")
                            val pingUrl = JsonUtils.getString(obj, "ping_url", "")
                            // An entry needs both fields non-blank. For example,
                            // {"reason":"x","ping_url":""} is dropped.
                            if (!reason.isBlank() && !pingUrl.isBlank()) MuteReason(reason, pingUrl) else null
                        } catch (_ignored: Exception) {
                            null
                        }
                        if (muteReason != null) {
                            arrayList.add(muteReason)
                        }
                    }
                    arrayList
                } else {
                    emptyList()
                }
                // Reasons are appended to those already in the session. No duplicate check happens
                // here.
                for (muteReason in reasons) {
                    session.muteReasons.add(muteReason)
                }
                var defaultMuteReason: MuteReason? = null
                // "mute" is read again with getAsJsonObject, which throws if the value is not an
                // object; the catch turns that case into null.
                val defaultDismissReasonJson = try {
                    adResponseJson.getAsJsonObject("mute")
                } catch (_ignored: Exception) {
                    null
                }
                if (defaultDismissReasonJson != null) {
                    val defaultDismissReason = try {
                        defaultDismissReasonJson.getAsJsonObject("default_reason")
                    } catch (_ignored: Exception) {
                        null
                    }
                    if (defaultDismissReason != null) {
                        val reason = JsonUtils.getString(defaultDismissReason, "reason", "")
                        val pingUrl = JsonUtils.getString(defaultDismissReason, "ping_url", "")
                        if (!reason.isBlank() && !pingUrl.isBlank()) {
                            defaultMuteReason = MuteReason(reason, pingUrl)
                        }
                    }
                }
                // The assignment runs on every path, so a response without a valid default_reason
                // clears any earlier default.
                session.defaultMuteReason = defaultMuteReason
                Unit
            }
            6 -> {
                val profile = input as Profile
                val url = arg as String
                // The flag is shared through WebPrefetch, so one failure anywhere turns prefetch
                // off for later calls as well.
                val atomicBoolean = WebPrefetch.prefetchSupported
                val executor = (extra as PrefetchRequester).environment.executor
                if (atomicBoolean.get()) {
                    try {
                        // The prefetch runs asynchronously on the requester's executor, and its
                        // outcome goes to the PrefetchCallbacks object.
                        profile.prefetchUrlAsync(url, null, executor, PrefetchCallbacks(4))
                    } catch (unused: Throwable) {
                        // Prefetching is turned off after the first failure.
                        atomicBoolean.set(false)
                    }
                }
                Unit
            }
            7 -> {
                val scope = input as CoroutineScope
                val list = arg as JsonArray
                // Task 7: works like task 2, except the element is passed before extra and
                // ElementTask is given a different id.
                list.map { element ->
                    scope.async(block = ElementTask(element, extra, null, 29) as suspend CoroutineScope.() -> Any?)
                }
            }
            8 -> {
                val builder = (input as SdkCoreData).toBuilder() as SdkCoreDataBuilder
                val value = arg as String?
                val key = extra as String
                // Task 8: a null or empty value removes the key instead of storing it. For
                // example, "" deletes the entry.
                if (value != null && value.length != 0) {
                    builder.putStoredSdkCoreData(key, value)
                } else {
                    builder.removeStoredSdkCoreData(key)
                }
                builder.build()
            }
            9 -> {
                val errorMessage: Pair<String, String>
                val fetcher = input as AdFetcher
                val outcome = arg as Outcome
                val list = extra as List<Uri>
                // Task 9: an interrupted I/O failure maps to "timeout". A status outcome maps to
                // its code as text, so 404 becomes "404", and any other outcome maps to "fetch
                // failed".
                if (outcome is ThrowableOutcome && outcome.throwable is InterruptedIOException) {
                    errorMessage = Pair("0.2.0.0", "timeout")
                } else if (outcome is StatusOutcome) {
                    errorMessage = Pair("0.6.0.0", outcome.statusCode.toString())
                } else {
                    errorMessage = Pair("0.6.0.0", "fetch failed")
                }
                val errorCodeString = errorMessage.first
                val errorMessageString = errorMessage.second
                val pingDispatcher = fetcher.pingDispatcher
                // Both placeholders are replaced in every URI. A URI that lacks them passes
                // through unchanged.
                val errorList = ArrayList<Uri>(list.size)
                for (next in list) {
                    val uriString = next.toString()
                    errorList.add(
                        Uri.parse(uriString.replace("@gw_adnetstatus@", errorCodeString).replace("@error_code@", errorMessageString))
                    )
                }
                for (uri in errorList) {
                    // Each rebuilt URI is queued in list order with a null second element.
                    pingDispatcher.pingQueue.enqueue(Pair(uri, null))
                }
                Unit
            }
            10 -> {
                val requestSpec = input as AdRequestSpec
                val loadAdCallback = extra as CancellableContinuation<Any?>
                val renderTask = arg as AdRenderTask
                val adConfig = renderTask.config
                val adLoadInfo = renderTask.loadInfo
                // This flag is shared between the render callback and the catch block below, so
                // whichever runs first claims the continuation.
                val resumed = AtomicBoolean(false)
                try {
                    // Task 10: only banner, interstitial and native specs are rendered. A spec of
                    // any other type falls through without a render call.
                    if (requestSpec is BannerRequestSpec) {
                        renderTask.bannerRenderer.render(adLoadInfo, adConfig, requestSpec, RenderCallback(renderTask, resumed, loadAdCallback))
                    } else if (requestSpec is InterstitialRequestSpec) {
                        renderTask.interstitialRenderer.render(adLoadInfo, adConfig, requestSpec, RenderCallback(renderTask, resumed, loadAdCallback))
                    } else if (requestSpec is NativeRequestSpec) {
                        (renderTask.nativeRenderer.get() as NativeRenderer).render(adLoadInfo, adConfig, requestSpec, RenderCallback(renderTask, resumed, loadAdCallback))
                    }
                } catch (th: Throwable) {
                    // The continuation is resumed only once, by whichever side gets there first.
                    if (!resumed.getAndSet(true)) {
                        // The failure is delivered as a successful Result that holds an
                        // ErrorOutcome, so the waiting side receives an outcome rather than an
                        // exception. The message falls back to toString when the throwable has
                        // none.
                        loadAdCallback.resumeWith(
                            Result.success(
                                ErrorOutcome(
                                    AdError(
                                        ErrorCode.INTERNAL_ERROR.publicCode().value(),
                                        th.message ?: th.toString(),
                                        "com.google.android.libraries.ads.mobile.sdk"
                                    )
                                )
                            )
                        )
                    }
                }
                Unit
            }
            11 -> {
                val probeTask = input as ProbeTask
                val targetId = arg as String
                // Task 11: same lookup flow as task 0, but the target must be an AdElement and
                // reports name "simulateClick".
                val targetObject: Any? = probeTask.lookupObject(targetId)

                if (targetObject == null) {
                    probeTask.reportNotFound("simulateClick", targetId)
                } else if (targetObject is AdElement) {
                    MainThreadRunner.runOnMainThread(ProbeAction(1, targetObject, extra))
                } else {
                    probeTask.reportTypeMismatch("simulateClick", targetId, "AdElement")
                }
                Unit
            }
            12 -> {
                val probeTask = input as ProbeTask
                val targetId = arg as String
                val options = extra as String
                // Task 12: same lookup flow, with a Startable target. The options string is handed
                // to the main-thread action.
                val targetObject: Any? = probeTask.lookupObject(targetId)

                if (targetObject == null) {
                    probeTask.reportNotFound("start", targetId)
                } else if (targetObject is Startable) {
                    MainThreadRunner.runOnMainThread(ProbeAction(2, targetObject, options))
                } else {
                    probeTask.reportTypeMismatch("start", targetId, "Startable")
                }
                Unit
            }
            13 -> {
                val eventBus = input as EventBus
                val interceptor = eventBus.interceptor as AnimationEventInterceptor
                val eventArgs = arg as Array<Any?>
                // Task 13: the event type is put at index 0 of a copy, so index 1 holds the first
                // original argument, which is read as a view id.
                val finalArgs = eventArgs.asList().toMutableList()
                val adEvent = extra as AdEventType
                finalArgs.add(0, adEvent)
                val animationStates = interceptor.registry.states as ConcurrentHashMap<Int, AnimationState>
                var isIntercepted = false

                // Because adEvent was just inserted at index 0, this type check always succeeds
                // here.
                val eventType = finalArgs.getOrNull(0)
                if (eventType is AdEventType) {
                    val viewId = finalArgs.getOrNull(1)
                    // Interception is considered only when the first original argument is an Int
                    // and the event type is in interceptedEventTypes.
                    if (viewId is Int && AnimationEventInterceptor.interceptedEventTypes.contains(eventType)) {
                        var isActiveViewAnimating = false
                        // An active view id of null or -1 leaves isActiveViewAnimating false.
                        val activeViewId = interceptor.activeViewIdProvider.invoke() as Int?
                        // -1 means there is no active view
                        if (activeViewId != null && activeViewId != -1) {
                            val activeViewState = animationStates[activeViewId]
                            isActiveViewAnimating = activeViewState != null && activeViewState.isAnimating.get()
                        }
                        val viewState = animationStates[viewId]
                        val isViewAnimating = viewState != null && viewState.isAnimating.get()

                        // The event is held back if either view is animating. For example, if
                        // active view 3 is animating and the event targets idle view 5, it is
                        // intercepted.
                        val result = isActiveViewAnimating || isViewAnimating

                        SdkLog.debug(
                            "AdAnimationEventInterceptor",
                            false,
                            "Intercept result=$result; eventType=$eventType; viewId=$viewId"
                        )
                        isIntercepted = result
                    }
                }

                if (!isIntercepted) {
                    // An event that is not intercepted goes to the subscribers registered for
                    // adEvent, with the original arguments and without the prepended type. If
                    // there are no subscribers, it is dropped.
                    val subscribers = (eventBus.subscribers as Map<*, *>)[adEvent] as List<*>?
                    if (subscribers != null) {
                        eventBus.dispatch(subscribers, adEvent, *eventArgs)
                    }
                }
                Unit
            }
            14 -> {
                (input as ImageProcessor).analyzer.analyze(arg as Bitmap, extra as Rect)
            }
            15 -> {
                val imageData = (arg as Base64Image).data
                val options = extra as BitmapFactory.Options
                // Task 15: null bytes and a decode exception both leave bitmap null, which becomes
                // a failed Result.
                val imageBytes = Base64Codec.decode(2, imageData)
                var bitmap: Bitmap? = null
                if (imageBytes != null) {
                    try {
                        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
                    } catch (unused: Throwable) {
                    }
                }
                if (bitmap == null) {
                    // The failure is returned as a Result value, not thrown, so the caller has to
                    // inspect it.
                    Result.failure<Bitmap>(Exception("Can't decode image from base64"))
                } else {
                    Result.success(bitmap)
                }
            }
            16 -> {
                val callback = extra as ImageCallback
                val imageLoader = arg as ImageLoader
                // Task 16: only the first URL is requested. first() throws on an empty list.
                val url = (input as ImageRequest).urls.first() as String
                val responseHandlers = ResponseHandlers(7)
                val nullUriError = LoadError("Uri is null")
                // The callback carries the loader's scope and dispatchers, so completion runs on
                // them. nullUriError is the error used for a missing URI.
                val requestCallback = LoadRequestCallback(callback, nullUriError, imageLoader.scope, imageLoader.dispatchers)
                val request = HttpRequest(
                    url,
                    HttpMethod.GET,
                    HashMap<String, String>(),
                    HashMap<String, String>(),
                    responseHandlers,
                    requestCallback
                )
                val executor = HttpRequest.DEFAULT_EXECUTOR
                val previousExecutor = request.executor
                val previousTask = request.pendingTask
                // Drop a task that is still queued for this request before scheduling a new one.
                if (previousExecutor != null && previousTask != null) {
                    (previousExecutor as SerialExecutor).remove(previousTask)
                }
                // The new task is recorded on the request before execute, so a later scheduling of
                // the same request can remove it from the serial executor.
                request.pendingTask = null
                request.executor = executor
                val task = RequestRunnable(request)
                request.pendingTask = task
                try {
                    executor.execute(task)
                } catch (th: Throwable) {
                    // If the executor rejects or throws, the error is reported through
                    // CallbackTask, launched on the scope and dispatcher stored in the request's
                    // callback triple. If no callbacks are set, the error is not reported.
                    val error = LoadError(th.message ?: "Unknown error")
                    val failureCallback = request.callbacks
                    if (failureCallback != null) {
                        (failureCallback.second as CoroutineScope).launch(
                            (failureCallback.third as DispatcherProvider).dispatcher(),
                            block = CallbackTask(failureCallback, error, null, 22) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                Unit
            }
            17 -> {
                val sink = input as EventSink
                val listener = arg as ResponseListener?
                var event: RequestEvent? = null
                // Task 17: with no listener, null is emitted instead of an event.
                if (listener != null) {
                    event = RequestEvent(extra as java.util.HashMap<*, *>, listener)
                }
                sink.emit(event)
                Unit
            }
            18 -> {
                (input as Context).bindService(arg as Intent, extra as SdkServiceConnection, Context.BIND_AUTO_CREATE)
            }
            19 -> {
                var found: MediaFileMetadata? = null
                val mediaFile = arg as File
                // Task 19: a file that does not exist yields null without touching the store.
                if (mediaFile.exists()) {
                    val store = extra as MediaMetadataStore
                    // The cache check, disk read and cache fill all happen under store.lock, so
                    // two callers cannot fill the same entry at the same time.
                    found = synchronized(store.lock) {
                        var metadata = store.metadataCache[mediaFile.name]
                        if (metadata == null) {
                            metadata = try {
                                val metadataFile = MediaMetadataStore.metadataFileFor(mediaFile)
                                // A missing or zero-length metadata file counts as absent, and a
                                // read or parse error also becomes null.
                                if (metadataFile.exists() && metadataFile.length() != 0L) {
                                    MediaMetadataStore.parseMetadata(JSONObject(metadataFile.readText(Charsets.UTF_8)))
                                } else {
                                    null
                                }
                            } catch (th: Throwable) {
                                null
                            }
                            if (metadata == null) {
                                // No stored metadata: build it from the file itself and persist it.
                                var created: MediaFileMetadata? = null
                                try {
                                    val length = mediaFile.length()
                                    // The fallback metadata uses the file's length and
                                    // last-modified time for both dates, with an empty string,
                                    // zero and zero durations for the rest.
                                    created = MediaFileMetadata(
                                        mediaFile,
                                        "",
                                        length,
                                        0L,
                                        0.toDuration(DurationUnit.MILLISECONDS),
                                        0.toDuration(DurationUnit.MILLISECONDS),
                                        Date(mediaFile.lastModified()),
                                        Date(mediaFile.lastModified())
                                    )
                                } catch (th: Throwable) {
                                }
                                if (created != null) {
                                    store.persist(created)
                                }
                                // This is a non-local return out of the inline synchronized block,
                                // so it leaves invokeSuspend and releases the lock. The created
                                // metadata is persisted but not put into metadataCache.
                                return created
                            }
                            // Entries are cached by file name, so later lookups for the same name
                            // skip the disk.
                            store.metadataCache[mediaFile.name] = metadata
                        }
                        metadata
                    }
                }
                found
            }
            else -> {
                // Task 20 and any other id: writes the metadata as JSON indented by two spaces
                // over its metadata file. Any error during the write is swallowed and the task
                // still returns Unit.
                val store = arg as MediaMetadataStore
                val mediaFileMetadata = extra as MediaFileMetadata
                try {
                    val metadataFile = MediaMetadataStore.metadataFileFor(mediaFileMetadata.mediaFile)
                    // toJSONObject is an extension defined in the store's scope, which is why
                    // with(store) is needed to call it.
                    val json = with(store) { mediaFileMetadata.toJSONObject() }.toString(2)
                    metadataFile.writeText(json)
                } catch (th: Throwable) {
                }
                Unit
            }
        }
    }
}
