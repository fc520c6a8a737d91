/*
 * Runs one of many unrelated suspend bodies, picked by the case index fixed at construction, and
 * casts the three constructor values and the invocation receiver to whatever that case needs. Most
 * cases forward to another object and return Unit. Others return a wrapped result, a Flow, or
 * whatever a download or task returns. The media path ties cases together: case 17 finds a cached
 * file or joins or starts a download, and hands awaitDownload a new instance with case 16, which
 * then corrects the stored MIME type of the downloaded file. Casts are unchecked, so a value of
 * the wrong type fails with ClassCastException only when invoked.
 */
package app.ads.coroutine

import adconfig.AdDisplayOptions
import adconfig.AdUnitConfig
import adevents.AdEventContext
import adevents.AdEventHandler
import adloading.AdLoadCoordinator
import adphase.AdPhase
import api.DispatcherProvider
import adresult.AdResultListener
import ads_mobile_sdk.aa0
import ads_mobile_sdk.av0
import ads_mobile_sdk.bn0
import ads_mobile_sdk.bq1
import ads_mobile_sdk.bv0
import ads_mobile_sdk.cs1
import ads_mobile_sdk.cy0
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hg0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.mv0
import ads_mobile_sdk.on2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.q63
import ads_mobile_sdk.rg3
import ads_mobile_sdk.sy0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.wl_2
import ads_mobile_sdk.wm0
import ads_mobile_sdk.wr3
import ads_mobile_sdk.xh3
import ads_mobile_sdk.xk_2
import ads_mobile_sdk.ym0
import adtasks.AdLoadTask
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.InputEvent
import android.view.View
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import animation.AdViewAnimator
import app.ads2.qd
import app.ads2.u2_2
import app.ads2.w8
import bridge.BridgeCallback
import bridgecall.BridgeInvocation
import app.callback.ResultCallback
import bridgeservice.BridgeRequest
import cachelog.CachedFileMessage
import callbacks.OnceCallback
import callbacks.ReceiverCloseAction
import download.ContentDownloader as DownloadManager
import downloadlog.DownloadLogMessage
import content.DownloadKey
import downloadtask.DownloadTask
import downloadtask.DownloadedFile
import downloadtask.FileDownloader
import filetypes.ByteSignatures
import flowcollect.WhileCollector
import app.flow.FlowAdapter as ResultFlow
import io.bidmachine.b2_2
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediacache.CacheLogMessages
import app.media.MediaFileCacheManager
import mediacache.MediaFileInfo
import mediacache.MediaSource
import mediacache.SourceSelectionTask
import mediamapping.UrlFileMapper
import net.talnetia.app.service.models.NotificationParams
import app.connection.BinderConnection
import phaseanimation.PhaseAnimationSpec
import phaseanimation.PhaseViewTask
import phaseconfig.PhaseTiming
import receivers.ChannelBroadcastReceiver
import remote.RemoteServiceClient
import app.remote.RemoteInterfaceStub as SetupController
import app.remote.CallbackStub as SetupSession
import signals.SignalRequest
import ads.ui.MultiTaskSuspendLambda2 as DownloadFileTask
import tasks.NotificationTask
import tracing.TraceTag

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs
 * and how [first], [second] and [third] are read.
 */
@OptIn(InternalCoroutinesApi::class)
class SuspendTaskLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Each branch reads only the constructor values it needs. Any index outside 0 to 20, negative
     * ones included, falls into the else branch, which expects a FlowCollector receiver.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 must be invoked with a CoroutineScope receiver; emitAll suspends until
                // the produced flow completes.
                val scope = receiver as CoroutineScope
                (second as FlowCollector<Any?>).emitAll((third as ProducerFlow).produce(scope))
                Unit
            }
            1 -> {
                // Logs the listener name taken from second before the call through to qd.a.
                b.b_2.A("Invoking function [onSignalCollectionStarted] on listener [", second as String, "]", null)
                (first as qd).a(third as SignalRequest)
                Unit
            }
            2 -> {
                val listener = first as wl_2
                // The listener is passed both itself and its own f field, and the value from
                // V.get() must be an hg0.
                w8.a(listener, second as sy0, listener.f, (third as aa0).V.get() as hg0)
                Unit
            }
            3 -> {
                // Case 3 always uses REWARD, while case 4 takes the type from second and the extra
                // value from owner.e_3.q.
                bn0.a((first as wm0).b, ym0.REWARD, second as Bundle, third as String)
                Unit
            }
            4 -> {
                val owner = first as wr3
                bn0.a(owner.a, second as ym0, owner.e_3.q, third as String)
                Unit
            }
            5 -> {
                try {
                    // MeasurementManager.obtain returns null where the measurement API is
                    // unavailable; that case yields bv0 with an IllegalStateException instead of
                    // throwing.
                    val manager = MeasurementManager.obtain((first as xk_2).a)
                        ?: return bv0(IllegalStateException())
                    // registerSource suspends until the platform answers. Success wraps Unit in
                    // hv0, and any Exception, cast failures included, is wrapped in bv0.
                    manager.registerSource(second as Uri, third as InputEvent)
                    hv0(Unit)
                } catch (exception: Exception) {
                    bv0(exception)
                }
            }
            // Only third is read; the Flow built by loadAd is the result of invoke.
            6 -> loadAd(third as on2)
            7 -> {
                bq1.a(second as cy0, third as String, "storePicture")
                Unit
            }
            8 -> {
                (first as AdEventHandler).handle(second as q63, third as AdEventContext)
                Unit
            }
            9 -> {
                val coordinator = first as AdLoadCoordinator
                val config = second as AdUnitConfig
                val listener = third as AdResultListener
                // Suspends until AdLoadTask finishes on the background dispatcher; its result is
                // dropped.
                withContext(
                    coordinator.dispatchers.background(),
                    AdLoadTask(config, coordinator, listener, null, 16) as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            10 -> {
                // Waits for the first state the connection publishes. The pair holds the value
                // first and an error message second, and a null value throws with that message.
                val pending = ResultFlow((second as BinderConnection<*>).state, 3).first() as Pair<*, *>
                val value = pending.first ?: throw Exception(pending.second as String)
                // A null result from NotificationTask also throws with the same message; otherwise
                // the task result is returned.
                withContext(
                    Dispatchers.Default,
                    NotificationTask(value, null, third as NotificationParams) as suspend CoroutineScope.() -> Any?,
                ) ?: throw Exception(pending.second as String)
            }
            11 -> {
                val context = third as Context
                // The receiver must be a ProducerScope, so this case only works as a
                // channel-backed flow body.
                val scope = receiver as ProducerScope<Any?>
                val filter = IntentFilter()
                (second as (IntentFilter) -> Unit).invoke(filter)

                val broadcastReceiver = ChannelBroadcastReceiver(scope, 4)
                // On API 33 and above registration goes through a_2.r with the same receiver and
                // filter; older versions use plain registerReceiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    org.apache.tika.utils.a_2.r(context, broadcastReceiver, filter)
                } else {
                    context.registerReceiver(broadcastReceiver, filter)
                }
                // awaitClose keeps the producer open until the channel closes or the scope is
                // cancelled, then ReceiverCloseAction runs, so the receiver stays registered
                // exactly while the flow is collected.
                scope.awaitClose(ReceiverCloseAction(scope, context, broadcastReceiver) as () -> Unit)
                Unit
            }
            12 -> {
                val callback: ResultCallback = second as BridgeCallback
                // The request runs inside this coroutine and its result goes straight to the
                // callback.
                callback.onResult(BridgeRequest.execute(third as BridgeRequest))
                Unit
            }
            13 -> {
                val callback = third as BridgeCallback
                // A null action throws NullPointerException before anything is sent.
                val action = (second as BridgeInvocation).action!! as String
                // The flag is shared with OnceCallback, so the service answer and the failure path
                // below together reply at most once.
                val delivered = AtomicBoolean(false)
                val result = RemoteServiceClient.invokeAction(action, OnceCallback(11, delivered, callback))
                // On success the reply is left entirely to OnceCallback.
                if (result.isFailure) {
                    Log.w(
                        "WhaleBridge",
                        "invokeAction \u6ca1\u80fd\u9001\u8fbe\u670d\u52a1, \u7acb\u5373\u56de null: " +
                            result.exceptionOrNull(),
                    )
                    // The callback may already have answered; only reply once.
                    if (delivered.compareAndSet(false, true)) {
                        callback.onResult(null)
                    }
                }
                Unit
            }
            14 -> {
                val controller = second as SetupController
                val session = third as SetupSession
                // Any failure while sending the refusal is swallowed, and the case returns Unit
                // either way.
                runCatching {
                    controller.sendChunks(session, "quick setup refused: unusable setup params")
                }
                Unit
            }
            15 -> {
                val manager = second as MediaFileCacheManager
                val store = manager.store
                // A failed result leaves file null, and the result is still returned unchanged.
                val result = MediaFileCacheManager.resolve(manager, third as List<String>)
                val file = result.getOrNull() as File?
                if (file != null) {
                    // b2_2.q picks the path: false tracks the file directly in the store, true
                    // stores it through StoreFileTask on the IO dispatcher.
                    if (!b2_2.q(file)) {
                        store.value.track(file)
                    } else {
                        val value = store.value
                        withContext(
                            value.dispatchers.io(),
                            StoreFileTask(value, file, null, 29) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
                result
            }
            16 -> {
                // The receiver must be a DownloadedFile; cacheMedia builds this case and passes it
                // to awaitDownload.
                updateFileInfo(receiver as DownloadedFile)
                Unit
            }
            17 -> cacheMedia()
            18 -> {
                val manager = first as DownloadManager
                // readyJob.z() runs before the fetcher is used; the download result, bounded by
                // the Duration in third, is what invoke returns.
                manager.readyJob.z()
                (manager.fetcher.value as FileDownloader).download(second as String, third as Duration)
            }
            19 -> {
                val channel = second as SendChannel<Any?>
                val element = third
                // A suspending send. Any failure, a closed channel included, becomes a closed
                // ChannelResult carrying the cause; otherwise the result is success.
                val result = runCatching { channel.send(element) }
                if (result.isFailure) {
                    ChannelResult.closed<Unit>(result.exceptionOrNull())
                } else {
                    ChannelResult.success(Unit)
                }
            }
            20 -> {
                val phase = second as AdPhase
                // The view is resolved on the main dispatcher; a null view means no animation
                // runs.
                val view = withContext(
                    ((first as AdViewAnimator).dispatchers as DispatcherProvider).main(),
                    PhaseViewTask(phase, null, 0) as suspend CoroutineScope.() -> View?,
                )
                if (view != null) {
                    val animator = first as AdViewAnimator
                    val params = phase.params
                    val trace = TraceTag("AdPhaseAnimator")
                    val extras = params.extras
                    val timing = PhaseTiming(params)
                    // The spec combines a fixed trace tag, the value glide.h derives from the
                    // phase extras, and timing built from the same params.
                    val spec = PhaseAnimationSpec(trace, com.bumptech.glide.h(extras), timing)
                    animator.animate(view, spec, third as AdDisplayOptions, true)
                }
                Unit
            }
            else -> {
                // The receiver is the downstream collector, and WhileCollector wraps it with the
                // two-argument function in third.
                val downstream = receiver as FlowCollector<Any?>
                val collector = WhileCollector(third as Function2<*, *, *>, downstream)
                // WhileCollector ends collection early by throwing FlowAbortException. Only an
                // abort whose owner is this exact collector is swallowed; aborts from nested
                // collectors are rethrown.
                try {
                    (second as Flow<Any?>).collect(collector)
                } catch (e: FlowAbortException) {
                    // Only the abort raised by this collector ends collection quietly.
                    if (e.owner !== collector) {
                        throw e
                    }
                    // Once the abort is swallowed, this still rethrows if the coroutine was
                    // cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
                Unit
            }
        }
    }

    /**
     * Builds the ad request Flow inside a span that use closes on both return and throw.
     */
    private suspend fun loadAd(request: on2): Flow<*> {
        val tracer = request.e_3
        val event = fw0.CUI_NAME_ADREQUEST
        val labels = listOf(request.g.toString())
        val config = request.c
        // When hh3.b().a is set, the span comes from hh3.a with no labels; otherwise ux2.a gets
        // the request's tracer, the label from g and the config.
        val span: rg3 = if (hh3.b().a != null) {
            hh3.a(event, emptyList(), true)
        } else {
            ux2.a(tracer, event, labels, config)
        }
        return span.use {
            try {
                // The settings object in request.c.a is filled before request.a() builds the flow;
                // a missing h gives an empty request id.
                val settings = request.c.a
                settings.a = request.f
                settings.c = request.g
                settings.b_4 = request.h?.requestId() ?: ""
                settings.f = false
                val flow = request.a() as Flow<*>
                // Only av0 flows are passed to xh3.a, with false.
                if (flow is av0) {
                    xh3.a(flow, false)
                }
                flow
            } catch (e: Throwable) {
                // span.b sees every error, but u2_2 is rethrown before span.a records it.
                span.b(e)
                if (e is u2_2) {
                    throw e
                }
                span.a(e)
                // Must come before the CancellationException check: TimeoutCancellationException
                // is itself a CancellationException, so swapping them would report timeouts as
                // ou0.
                if (e is TimeoutCancellationException) {
                    throw uw0(e)
                }
                if (e is CancellationException) {
                    throw ou0(e)
                }
                if (e is mv0) {
                    throw e
                }
                // Any other error, including non-cancellation failures not already mv0, is wrapped
                // in tu0.
                throw tu0(e)
            }
        }
    }

    /**
     * Files with no stored info are left alone. Example: stored "application/octet-stream" with
     * source "video/mp4" becomes "video/mp4"; with source "text/html" the type sniffed from the
     * file is used instead.
     */
    private suspend fun updateFileInfo(downloaded: DownloadedFile) {
        val store = (second as MediaFileCacheManager).store
        val source = third as MediaSource
        var mimeType = source.mimeType
        val info = store.value.infoFor(downloaded.file)
        if (info != null) {
            var type: String? = info.mimeType
            if (majorType(type) != "video" && majorType(type) != "image") {
                // Fall back to the source's type, then to the file's leading bytes.
                if (majorType(mimeType) != "video" && majorType(mimeType) != "image") {
                    mimeType = sniffMimeType(downloaded.file)
                }
                type = mimeType
            }
            // The copy keeps the chosen type with the source origin and the downloaded url; a
            // stored video or image type is kept as is.
            store.value.update(MediaFileInfo.copyOf(info, type, 0L, source.origin, downloaded.url, null, 205))
        }
    }

    /**
     * "video/mp4" gives "video", while "video" with no slash and null both give null, which never
     * matches "video" or "image".
     */
    private fun majorType(mimeType: String?): String? {
        if (mimeType == null) return null
        val slash = mimeType.indexOf('/')
        return if (slash == -1) null else mimeType.substring(0, slash)
    }

    /**
     * Reads at most 16 leading bytes in one read call. Fewer than 4 bytes, an empty file (-1) or a
     * failed read all keep "application/octet-stream".
     */
    private fun sniffMimeType(file: File): String {
        var bytes = ByteArray(16)
        var read = -1
        try {
            read = FileInputStream(file).use { it.read(bytes) }
        } catch (e: Exception) {
            // Unreadable file keeps the generic type.
        }
        var mimeType = "application/octet-stream"
        if (read >= 4) {
            if (read < 16) {
                // Trimming to the bytes actually read keeps the zero padding of the buffer from
                // matching any signature.
                bytes = bytes.copyOf(read)
            }
            // Checks run in order and the first match wins. Both RIFF-based checks share the same
            // prefix and differ only in the hasRiffType test.
            if (ByteSignatures.startsWith(bytes, 255, 216, 255)) {
                mimeType = "image/jpeg"
            } else if (ByteSignatures.startsWith(bytes, 137, 80, 78, 71)) {
                mimeType = "image/png"
            } else if (ByteSignatures.startsWith(bytes, 71, 73, 70)) {
                mimeType = "image/gif"
            } else if (ByteSignatures.startsWith(bytes, 82, 73, 70, 70) &&
                ByteSignatures.hasRiffType(bytes, 87, 69, 66, 80)
            ) {
                mimeType = "image/webp"
            } else if (ByteSignatures.startsWith(bytes, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52) ||
                ByteSignatures.startsWith(bytes, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52)
            ) {
                mimeType = "video/mp4"
            } else if (ByteSignatures.startsWith(bytes, 26, 69, 223, 163)) {
                mimeType = "video/webm"
            } else if (ByteSignatures.startsWith(bytes, 82, 73, 70, 70) &&
                ByteSignatures.hasRiffType(bytes, 65, 86, 73, 32)
            ) {
                mimeType = "video/avi"
            } else if (ByteSignatures.startsWith(bytes, 73, 68, 51) ||
                ByteSignatures.startsWith(bytes, 255, 251) ||
                ByteSignatures.startsWith(bytes, 255, 243)
            ) {
                mimeType = "audio/mpeg"
            } else if (ByteSignatures.startsWith(bytes, 37, 80, 68, 70)) {
                mimeType = "application/pdf"
            } else if (ByteSignatures.startsWith(bytes, 80, 75, 3, 4) ||
                ByteSignatures.startsWith(bytes, 80, 75, 5, 6) ||
                ByteSignatures.startsWith(bytes, 80, 75, 7, 8)
            ) {
                mimeType = "application/zip"
            }
        }
        return mimeType
    }

    /**
     * Tries three sources in order: a non-empty file already on disk, a download already in flight
     * for any url, then a new download of a selected source. An empty url list fails before
     * anything is touched.
     */
    private suspend fun cacheMedia(): Result<Any?> {
        val urls = second as List<String>
        if (urls.isEmpty()) {
            return Result.failure(Exception("Url list is empty"))
        }
        val manager = third as MediaFileCacheManager
        val config = manager.config

        // A non-empty file already on disk wins.
        val cached = urls.asSequence()
            .map(UrlFileMapper(manager, 14) as (String) -> Pair<*, *>)
            .firstOrNull { (it.second as File).exists() && (it.second as File).length() > 0L }
        if (cached != null) {
            manager.logger.debug("MediaFileCacheManager", CachedFileMessage(cached, 7))
            // Success carries the cached File itself.
            return Result.success(cached.second)
        }

        // Otherwise join a download that is already running for one of the urls.
        var pending: DownloadTask? = null
        for (url in urls) {
            // Urls with no file mapping are skipped.
            val file = manager.fileFor(url) ?: continue
            val downloadManager = manager.downloadManager
            // inFlight is read only under the download manager lock.
            pending = synchronized(downloadManager.lock) {
                downloadManager.inFlight[DownloadKey(url, file)] as DownloadTask?
            }
            if (pending != null) {
                break
            }
        }
        val found = pending
        if (found != null) {
            // Joins the first in-flight task in url order; no case 16 lambda is passed, so the
            // stored type is not corrected here.
            return manager.awaitDownload(found, null)
        }

        val currentConfig = manager.config
        // Eviction reads the config again, while source selection below uses the config captured
        // at the start.
        if (currentConfig.eviction.enabled) {
            manager.logger.debug("MediaFileCacheManager", CacheLogMessages.EVICTION)
            manager.evict(currentConfig)
        }

        // Source selection runs on the IO dispatcher and decides which url is actually downloaded.
        val source = withContext(
            manager.dispatchers.io(),
            SourceSelectionTask(manager, config, urls, null) as suspend CoroutineScope.() -> MediaSource,
        )
        val url = source.url
        val file = manager.fileFor(url)
        file?.parentFile?.mkdirs()
        if (file == null) {
            return Result.failure(Exception("Can't create file for media file by url ($url)"))
        }

        val downloadManager = manager.downloadManager
        val timeout = config.download.timeout
        // Lookup and insert share one lock, so callers racing for the same url and file share one
        // DownloadTask, even one started after the scan above.
        val task = synchronized(downloadManager.lock) {
            val key = DownloadKey(url, file)
            val existing = downloadManager.inFlight[key] as DownloadTask?
            if (existing != null) {
                downloadManager.logger.debug("DownloadManager", DownloadLogMessage(url, 14))
                existing
            } else {
                // The job runs in the download manager's scope, so cancelling this caller does not
                // cancel the download.
                val job = (downloadManager.scope.value as CoroutineScope).launch(
                    block = DownloadFileTask(downloadManager, url, file, timeout, key, null, 14)
                        as suspend CoroutineScope.() -> Unit,
                )
                val created = DownloadTask(url, job)
                downloadManager.inFlight[key] = created
                created
            }
        }
        // Case 16 gets the manager as second and the selected source as third, which is exactly
        // what updateFileInfo reads.
        return manager.awaitDownload(task, SuspendTaskLambda(16, null, manager, source))
    }
}
