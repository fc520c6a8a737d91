/*
 * Runs one of many unrelated suspend bodies behind a single `suspend (Any?) -> Any?` object,
 * chosen by the integer `kind` fixed at construction. The constructors fill `receiver`, `capture`
 * and `count`, and `invoke` casts them and its `input` argument to whatever types the selected
 * branch expects. A mismatched kind and field type throws `ClassCastException` at the cast. Most
 * branches return `Unit`, but several hand back a callee's result, a `Bitmap`, a `Result` or
 * `null`. Any kind above 28, and any negative kind, falls into the final branch.
 */
package an

import ads_mobile_sdk.ae1
import ads_mobile_sdk.ae3
import ads_mobile_sdk.av0
import ads_mobile_sdk.bz0
import ads_mobile_sdk.c63
import ads_mobile_sdk.cy0
import ads_mobile_sdk.dk_2
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.ev0
import ads_mobile_sdk.h21
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.it1
import ads_mobile_sdk.mv0
import ads_mobile_sdk.on2
import ads_mobile_sdk.os2
import ads_mobile_sdk.q70
import ads_mobile_sdk.s53
import ads_mobile_sdk.u53
import ads_mobile_sdk.vr1
import ads_mobile_sdk.wf3
import ads_mobile_sdk.x80
import ads_mobile_sdk.xa2
import ads_mobile_sdk.xi_2
import app.ads.g0_2
import android.graphics.Bitmap
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.ads2.g6_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.Preconditions
import ads.ui.j0_2
import ads.ui.l0_2
import app.service.a1_2
import app.service.c1
import app.service.e1_2
import app.service.h0_2
import app.service.p0_2
import app.service.r0_2
import app.service.w0_2
import io.bidmachine.b2_2
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.dispatch3.Operation
import net.talnetia.app.service.RemoteService
import nj.z1_2
import app.ads4.CoroutineBlock
import app.ads4.ResultRunner
import org.chromium.net.UrlResponseInfo
import org.json.JSONException
import org.json.JSONObject
import app.logging.AppLogger as AppLog
import app.channels.RemoteController
import app.remote.ScheduledTask
import app.ads.dispatch.DisplayStateSource
import app.ads.dispatch.ScreenMonitor
import app.ads.dispatch.Watchdog
import wm.a2

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs.
 * [receiver] and [capture] hold the objects that the selected body works on.
 */
class CoroutineTask private constructor(
    val kind: Int,
    val receiver: Any?,
    val capture: Any?,
    val count: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves `receiver` null and `count` at 0, so it suits only branches that read `capture`
     * alone.
     */
    constructor(capture: Any?, kind: Int) : this(kind, null, capture, 0)

    /**
     * Leaves `count` at 0; `count` is read only by kind 1.
     */
    constructor(receiver: Any?, capture: Any?, kind: Int) : this(kind, receiver, capture, 0)

    /**
     * Fixes kind 1, where `count` is the number of coroutines launched on `loader`.
     */
    constructor(loader: xa2, count: Int) : this(1, null, loader, count)

    /**
     * Fixes kind 10, where the stored function is run with the incoming scope.
     */
    constructor(function: suspend (CoroutineScope) -> Any?) : this(10, null, function, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (capture as g).c(input as ProducerScope<Any?>)
                Unit
            }
            1 -> {
                val scope = input as CoroutineScope
                val loader = capture as xa2
                // Launches `count` coroutines on context `loader.b`, each running the `a3.k0_2`
                // block, and stores the resulting jobs in `loader.g`, replacing any earlier list.
                // For example, a count of 3 gives three jobs, and 0 gives an empty list.
                loader.g = (0 until count).map {
                    scope.launch(loader.b, block = a3.k0_2(loader, null, 20) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            2 -> {
                (receiver as ae3).d.a(e7_2(capture as RewardItem, 27))
                Unit
            }
            3 -> {
                (receiver as vr1).a.a(capture as cy0, "setOrientationProperties is only valid for fullscreen or expanded webviews.", "setOrientationProperties")
                Unit
            }
            4 -> {
                val adView = capture as cy0
                val tracker = adView.d
                // A load event is recorded only when `v` is set; it uses the elapsed-realtime
                // clock converted to a `Duration` in milliseconds.
                adView.v?.let { loaded ->
                    tracker.a("awfllc", loaded.a, SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS))
                }
                // `w` is assigned only while it is null, so later invocations keep the first
                // value.
                adView.w = adView.w ?: q70.a(tracker, "native:view_load") as wf3
                Unit
            }
            5 -> {
                (receiver as on2).l.collect(os2(capture as a2, 1))
            }
            6 -> {
                (receiver as h21).f?.let { callback ->
                    callback.a((capture as UrlResponseInfo).allHeaders)
                }
                Unit
            }
            7 -> {
                // A null from `z()` throws `mv0` carrying an `INTERNAL_ERROR`; otherwise the URL
                // is stored under "mediaUrl".
                val url = (receiver as bz0).e.z() as String? ?: throw mv0(ev0("Immersive video media data does not exist.", ae1.INTERNAL_ERROR))
                (capture as it1).r.putString("mediaUrl", url)
                Unit
            }
            8 -> {
                val loader = receiver as c63
                val request = capture as k3.d_2
                // Chooses a block by the runtime type of `loader.a()` and waits for it on context
                // `loader.b`. Because this `when` is a statement, a result of any other type does
                // nothing.
                when (val result = loader.a() as g6_2) {
                    is hv0 -> withContext(loader.b, s53(result, request, null, 1) as suspend CoroutineScope.() -> Any?)
                    is av0 -> withContext(loader.b, u53(result, request, null, 1) as suspend CoroutineScope.() -> Any?)
                }
                Unit
            }
            9 -> {
                x80.a(receiver as x80, capture as String)
                Unit
            }
            10 -> {
                val scope = input as CoroutineScope
                // `hh3.a` is called before the wrapped function runs, and the wrapped function's
                // result is discarded.
                hh3.a(hh3.b(), null)
                (capture as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }
            11 -> {
                ((receiver as dk_2).b_4.a.get() as DataStore<Any?>).updateData(g0_2(capture as xi_2, null, 24) as suspend (Any?) -> Any?)
                Unit
            }
            12 -> {
                (capture as h).i(input as FlowCollector<Any?>)
                Unit
            }
            13 -> {
                (capture as FlowCollector<Any?>).emit(input)
                Unit
            }
            14 -> {
                val holder = receiver as gj.u_2
                // If the weak view reference has been cleared, null is returned without calling
                // `d.a`.
                val view = holder.h.get() as View? ?: return null
                holder.d.a(capture as CoroutineContext, view) as gj.l_2?
            }
            15 -> {
                // Captures the view and scales the bitmap down to the configured size limit.
                val view = capture as View
                val capturer = receiver as l0_2
                val config = capturer.a
                // Waits for the `gj.k0_2` block to finish on `capturer.b.c()` before the capture
                // starts.
                withContext(capturer.b.c(), gj.k0_2(view, null, 0) as suspend CoroutineScope.() -> Any?)
                // Suspends until the `a6.j` callback resumes the continuation; if the capture
                // yields no bitmap, the branch returns null.
                val bitmap = suspendCancellableCoroutine<Any?> { continuation ->
                    a.a_2.b(view, capturer.c, config.a, a6.j(continuation, 9))
                    continuation.invokeOnCancellation(j0_2.i)
                } as Bitmap? ?: return null
                val width = view.width
                val height = view.height
                val maxSize = config.c.toFloat()
                // The last argument is the ratio of the size limit to the view's larger side. For
                // example, a limit of 512 with a 1024×768 view gives 0.5.
                val scaledSize = uj.o_2.y(config.b_4, maxSize, maxSize / max(width, height))
                // Negative sizes clamp to 0, and the fraction is truncated by `toInt`.
                val limit = scaledSize.coerceAtLeast(0f).toInt()
                val resized = runCatching {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // A bitmap already within the limit on both sides is returned unchanged, with
                    // no copy.
                    if (bitmapWidth <= limit && bitmapHeight <= limit) {
                        bitmap
                    } else {
                        val target = limit.toFloat()
                        // One factor keeps the aspect ratio. For example, a limit of 500 and a
                        // 1000×800 bitmap give min(0.5, 0.625) = 0.5, which yields 500×400.
                        val scale = min(target / bitmapWidth, target / bitmapHeight)
                        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmapWidth * scale).toInt(), (bitmapHeight * scale).toInt(), true)
                        // `createScaledBitmap` can return the same instance when the size is
                        // unchanged, so recycling in that case would destroy the result; a failure
                        // to recycle is ignored.
                        if (scaled !== bitmap) {
                            runCatching { bitmap.recycle() }
                        }
                        scaled
                    }
                }.getOrNull()
                // If scaling throws, the original bitmap is returned instead.
                resized ?: bitmap
            }
            16 -> {
                // A missing `d.value` produces a failed `Result` rather than an exception;
                // otherwise the result of `e` is returned.
                val cacheManager = (receiver as hj.l_2).d.value as vj.o_2?
                if (cacheManager == null) {
                    Result.failure<Any?>(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
                } else {
                    cacheManager.e((capture as z1_2).d)
                }
            }
            17 -> {
                val sessions = receiver as i7.p_2
                val settings = sessions.b
                val subscribers = (j7.c_2.a.b() as Map<*, *>).values
                // Returns early when no subscriber's `a.b()` is true, which includes an empty
                // subscriber map.
                if (subscribers.none { (it as d6.k_2).a.b() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                // `settings.b()` runs before the flags are read. The enabled value is the first
                // non-null of `a.c()` and `b.c()`, defaulting to true.
                settings.b()
                val enabled = settings.a.c() ?: settings.b.c() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.a
                    val listener = i7.o_2(capture as w0_2)
                    // `app.a()` is called before the listener is added to `app.j`.
                    app.a()
                    Preconditions.checkNotNull(listener)
                    app.j.add(listener)
                }
                Unit
            }
            18 -> {
                val sessionDetails = receiver as e1_2
                val sessionData = capture as h0_2
                try {
                    (sessionDetails.e_3 as DataStore<Any?>).updateData(c1(sessionDetails, null, 1) as suspend (Any?) -> Any?)
                } catch (exception: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + exception.message)
                    // The fallback runs only when `e(sessionData)` is true. It derives new
                    // details, stores them in `h`, starts the `p0_2` write without waiting for it,
                    // and reports the details with `FALLBACK`.
                    if (sessionDetails.e(sessionData)) {
                        val details = sessionDetails.b.a(sessionData.a)
                        sessionDetails.h = h0_2.a(sessionData, details, null, null, 4)
                        val repo = sessionDetails.c as r0_2
                        CoroutineScope(repo.e_3).launch(block = p0_2(repo, details, null) as suspend CoroutineScope.() -> Unit)
                        e1_2.a(sessionDetails, details.a, a1_2.FALLBACK)
                    }
                }
                Unit
            }
            19 -> {
                val settingsFetcher = capture as l7.d_2
                val jsonObject = input as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $jsonObject")

                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null

                // Without an "app_quality" object, all four values stay null.
                if (jsonObject.has("app_quality")) {
                    val appQualityObject = jsonObject.get("app_quality") as JSONObject
                    // A `JSONException` keeps the values assigned before it and leaves the rest
                    // null.
                    try {
                        sessionsEnabled = if (appQualityObject.has("sessions_enabled")) appQualityObject.get("sessions_enabled") as Boolean else null
                        samplingRate = if (appQualityObject.has("sampling_rate")) appQualityObject.get("sampling_rate") as Double else null
                        sessionTimeoutSeconds = if (appQualityObject.has("session_timeout_seconds")) appQualityObject.get("session_timeout_seconds") as Int else null
                        if (appQualityObject.has("cache_duration")) {
                            cacheDuration = appQualityObject.get("cache_duration") as Int
                        }
                    } catch (exception: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exception)
                    }
                }

                // A missing cache duration falls back to `l7.d_2.g`.
                val cacheDurationSeconds = cacheDuration ?: l7.d_2.g
                // The timestamp from `a.a().c` is stored together with the parsed values.
                val fetchedAt = settingsFetcher.a.a().c
                settingsFetcher.e_3.c(l7.h(sessionsEnabled, samplingRate, sessionTimeoutSeconds, cacheDurationSeconds, fetchedAt))
                Unit
            }
            20 -> {
                // Polls the tracked view every 100 ms while tracking is active and reports visibility changes.
                val listener = capture as l2.h
                // Both flags are checked before each 100 ms sleep, so clearing either one stops
                // the loop after at most one more poll.
                while ((listener.e_3 as AtomicBoolean).get() && (listener.f as AtomicBoolean).get()) {
                    delay(100L)
                    // If reading the weak reference throws, only this poll is skipped.
                    val view = try {
                        (listener.j as WeakReference<*>?)?.get() as View?
                    } catch (exception: Throwable) {
                        continue
                    }
                    val callback = (listener.a as a6.j).c as hk.a_2
                    val visible = listener.g as AtomicBoolean
                    try {
                        // A cleared view ends tracking through `listener.e()` and exits the loop.
                        if (view == null) {
                            listener.e()
                            return Unit
                        }
                        // A rule that throws does not count as failed.
                        val allPassed = (listener.h as ArrayList<*>).all { item ->
                            val rule = item as kk.a_2
                            try {
                                rule.a(view)
                            } catch (exception: Throwable) {
                                true
                            }
                        }
                        if (allPassed) {
                            // `compareAndSet` reports only transitions. For example, the sequence
                            // pass, pass, fail calls `b(true)` once and then `b(false)` once.
                            if (visible.compareAndSet(false, true)) {
                                // `callback.a.O()` runs at most once, guarded by the `d` flag, and
                                // only while `callback.b` is null.
                                if (callback.b == null && callback.d.compareAndSet(false, true)) {
                                    callback.a.O()
                                }
                                callback.b(true)
                            }
                        } else if (visible.compareAndSet(true, false)) {
                            callback.b(false)
                        }
                    } catch (exception: Throwable) {
                    }
                }
                Unit
            }
            21 -> {
                val storage = receiver as n6.d_2
                val editing = storage.c
                // Nested edit() calls on the same thread would deadlock.
                if (editing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                editing.set(true)
                try {
                    (storage.d as DataStore<Preferences>).edit(n6.b_2(0, capture as Function1<Any?, Any?>, null) as suspend (MutablePreferences) -> Unit)
                } finally {
                    editing.set(false)
                }
            }
            22 -> {
                val result = capture as fl.p_2
                val packageName = (receiver as gl.o_2).a("packageName") as String?
                if (packageName == null) {
                    // A missing package name reports an empty string instead of calling the
                    // lookup.
                    result.a("")
                    return Unit
                }
                // Throws if AppLog.application has not been set.
                val context = AppLog.application!!
                result.a(b2_2.t(context.packageManager, packageName) as String)
                Unit
            }
            23 -> {
                val result = capture as fl.p_2
                // Runs Operation kind 24 through `ResultRunner`. Success reports an empty string,
                // and failure reports the exception message, which may be null.
                val outcome = ResultRunner.execute(Operation(receiver as RemoteController, 24))
                if (outcome.isSuccess) {
                    result.a("")
                }
                val exception = outcome.exceptionOrNull()
                if (exception != null) {
                    result.a(exception.message)
                }
                Unit
            }
            24 -> {
                val service = receiver as RemoteService
                val isConnected = service.checkConnection()
                // When disconnected, `handleDisconnect` runs first and the task is scheduled with
                // 0 instead of 1.
                if (!isConnected) {
                    service.handleDisconnect()
                }
                service.scheduleTask(capture as ScheduledTask, if (!isConnected) 0L else 1L)
                Unit
            }
            25 -> {
                val collector = input as FlowCollector<Boolean>
                val powerManager = ContextCompat.getSystemService((capture as ScreenMonitor).context, PowerManager::class.java)
                // If no `PowerManager` is available, the device is treated as interactive; a
                // single value is emitted.
                val isInteractive = powerManager?.isInteractive ?: true
                collector.emit(isInteractive)
                Unit
            }
            26 -> {
                val collector = input as FlowCollector<Boolean>
                val powerManager = ContextCompat.getSystemService((capture as DisplayStateSource).context, PowerManager::class.java)
                // Same as kind 25, but the context comes from `DisplayStateSource`.
                val isInteractive = powerManager?.isInteractive ?: true
                collector.emit(isInteractive)
                Unit
            }
            27 -> {
                // Ticks the watchdog after each wait of at most 30 seconds until the scope is cancelled.
                val scope = input as CoroutineScope
                val watchdog = capture as Watchdog
                while (scope.isActive) {
                    // Each wait ends after 30 000 ms at most, or sooner if the block completes.
                    withTimeoutOrNull(30000L, CoroutineBlock(2, null, 7) as suspend CoroutineScope.() -> Any?)
                    // A failed tick is logged and the loop continues.
                    val exception = runCatching { watchdog.tick() }.exceptionOrNull()
                    if (exception != null) {
                        AppLog.log("[watchdog] tick failed: " + exception.message)
                    }
                }
                Unit
            }
            28 -> {
                // Returns whatever `c(file)` returns.
                vj.o_2.b(receiver as vj.o_2).c(capture as File)
            }
            else -> {
                val metadataManager = receiver as vj.q_2
                val file = capture as File
                // Logs the file under the "MediaFileMetadataManager" tag before the lookup.
                metadataManager.b.b("MediaFileMetadataManager", vj.h(file, 1))
                val metadata = metadataManager.c(file) as vj.p_2?
                if (metadata != null) {
                    // Saves a copy with `d` increased by 1 and the current date. When no metadata
                    // exists, nothing is saved and null is returned.
                    metadataManager.e(vj.p_2.a(metadata, null, metadata.d + 1L, 0L, 0L, Date(), 183))
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
