/*
 * Runs one small task chosen by caseId, treating first as the target and second as the argument,
 * and casting each to the types that case expects, so in most cases a wrong pairing fails with
 * ClassCastException when run rather than when built. Most cases forward a single call. Case 9
 * settles a finished task in a task queue, case 24 decides whether an ad loader skips or loads a
 * waterfall ad unit, and the rest copy streams, notify listeners or set state.
 */
package org.apache.tika.parser.external

import android.app.Activity
import android.app.job.JobParameters
import android.media.AudioTrack
import android.text.TextUtils
import androidx.core.util.Consumer
import bf.AdLoadListener
import cf.ExecutorUtil
import cf.Logger
import cg.StateEvent
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.maticoo.sdk.video.exo.DrmEvent
import com.maticoo.sdk.video.exo.ExoEvent
import com.maticoo.sdk.video.exo.ExoEventSink
import com.maticoo.sdk.video.exo.ExoMessage
import com.maticoo.sdk.video.exo.ExoSource
import com.maticoo.sdk.video.exo.audio.AudioSink
import com.maticoo.sdk.video.exo.audio.AudioUtil
import com.maticoo.sdk.video.exo.drm.DrmSessionManager
import com.maticoo.sdk.video.exo.util.AudioConfig
import com.maticoo.sdk.video.exo.util.ExoCallbackHolder
import com.maticoo.sdk.video.exo.util.ExoMessageCallback
import com.maticoo.sdk.video.exo.video.VideoFrame
import com.maticoo.sdk.video.exo.video.VideoSink
import com.tapjoy.TJOfferwallDiscoverRequestListener
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.internal.OfferwallBridge
import com.tapjoy.internal.OfferwallManager
import com.tapjoy.internal.UserIdBridge
import com.vungle.ads.internal.platform.VpnStatusAction
import com.vungle.ads.internal.session.SessionStore
import com.vungle.ads.internal.ui.VungleViewHelper
import com.vungle.ads.internal.ui.view.AdView
import com.vungle.ads.internal.util.PlatformInfo
import com.yandex.mobile.ads.mediation.mintegral.MintegralAdapter
import com.yandex.mobile.ads.mediation.pangle.PangleAdapter
import com.yandex.mobile.ads.mediation.unityads.UnityAdsHelper
import com.yandex.mobile.ads.mediation.unityads.UnityAdsListener
import eg.TaskHolder
import io.bidmachine.TrackEventType
import io.bidmachine.protobuf.Waterfall
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.HashSet
import app.callbacks.ActionCallback
import k5.LockedCache
import kb.Dispatcher
import kg.TaggedDelegate
import app.dispatch3.InternalAdTask
import handlers.AdError2
import org.apache.tika.embedder.ExternalEmbedder
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import qb.PendingTask
import qb.Stage
import qb.TaskQueue
import qb.TaskResult
import app.channels.AppPlatformPlugin
import te.AdLoader
import te.LoaderCallback
import te.WaterfallCallback
import te.WaterfallEntry
import te.WaterfallListener
import ug.Timeline2
import vf.Metadata

/**
 * Runs one of several small tasks, selected by [caseId], with [first] as the
 * target and [second] as the argument.
 */
class DispatchRunnable(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Takes the streams in reverse order and selects case 21, which copies the input into the
     * output.
     */
    constructor(second: InputStream, first: OutputStream) : this(21, first, second)

    override fun run() {
        when (caseId) {
            // Pipes the stream into the process's standard input; runCatching drops any failure, a
            // failed cast included, and neither stream is closed here.
            0 -> runCatching { (second as InputStream).copyTo((first as Process).outputStream) }
            1 -> (second as TotalCounter).startTotalCount()
            2 -> BidMachineBannerAdapter.notifyListener(first as BidMachineBannerAdapter, second as AdLoadListener)
            3 -> (first as Dispatcher).target.deliver(second as Any?)
            4 -> OfferwallBridge.requestDiscover(first as OfferwallManager, second as TJOfferwallDiscoverRequestListener)
            5 -> UserIdBridge.setUserId(first as String, second as TJSetUserIDListener)
            6 -> VpnStatusAction.checkStatus(first as VpnStatusAction, second as Consumer<Boolean>)
            7 -> MintegralAdapter.showAd(first as MintegralAdapter, second as Activity)
            // Runs the result's action, then stores the result on the task, then fires onResult,
            // so onResult can read taskResult.
            8 -> {
                val receiver = first as PendingTask
                val result = second as TaskResult
                result.action.run()
                receiver.taskResult = result
                receiver.onResult.run()
            }
            9 -> {
                val receiver = first as TaskQueue
                val result = second as PendingTask
                // Holds the queue's monitor across the whole update, so other code synchronized on
                // the queue sees the move from pending to completed, the key cleanup and the
                // dispatches as one step.
                synchronized(receiver) {
                    // The copy is taken before the add, so it holds only tasks completed earlier,
                    // and iterating a copy keeps the loop unaffected if dispatch changes
                    // completed.
                    val oldTasks = HashSet(receiver.completed)
                    receiver.pending.remove(result)
                    receiver.completed.add(result)
                    val taskResult = result.taskResult
                    val slot = taskResult?.slot
                    // The key mapping is dropped unless the result's slot holds a complete Stage,
                    // so a result whose stage is still running loses its entry in tasksByKey; when
                    // the result is null nothing is removed, since there is then no key.
                    if (taskResult == null || slot == null || !(slot.value as Stage).isComplete()) {
                        if (result.taskResult?.key() != null) {
                            receiver.tasksByKey.remove(result.taskResult?.key())
                        }
                    }
                    // The finished task is dispatched first, then every task completed before it.
                    receiver.dispatch(result)
                    for (pendingTask in oldTasks) {
                        receiver.dispatch(pendingTask)
                    }
                }
            }
            // false tells the scheduler not to reschedule the job.
            10 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            11 -> (first as ExoEventSink).onEvent(second as ExoEvent)
            12 -> (first as ExoSource).sendMessage(second as ExoMessage)
            13 -> (first as ExoCallbackHolder).notifyCallback(second as ExoMessageCallback)
            14 -> SessionStore.write(first as File, second as String)
            15 -> PangleAdapter.onBannerLoaded(first as PAGBannerAd, second as PangleAdapter)
            16 -> {
                val receiver = first as AppPlatformPlugin
                val channel = receiver.channel
                // Passes second as the call's arguments and null as the result callback, so no
                // reply is handled.
                channel.invokeMethod("tunnelPermissionDenied", second, null)
            }
            17 -> (first as VideoSink).onFrame(second as VideoFrame)
            18 -> (first as VideoSink).onMessage(second as String)
            19 -> (first as VideoSink).onError(second as Exception)
            20 -> VungleViewHelper.loadInView(first as AdView, second as String)
            21 -> {
                // Same copy as case 0 but into any output stream; failures are dropped the same
                // way.
                runCatching { (second as InputStream).copyTo(first as OutputStream) }
            }
            22 -> {
                AudioUtil.releaseTrack(first as AudioTrack, second as AudioConfig)
            }
            23 -> (first as AudioSink).onMessage(second as String)
            // Decides whether the loader still needs this ad unit: under the state lock it finds
            // the newest unconsumed entry of the loader's format, then skips this unit and the
            // rest of the waterfall when that entry pays at least as much and enough entries are
            // already held; otherwise it builds an ad for the unit and starts loading it.
            24 -> {
                val receiver = first as AdLoader
                val adUnit = second as Waterfall.Configuration.AdUnit
                val state = receiver.state
                val format = receiver.adsFormat
                var waterfallEntry: WaterfallEntry?
                synchronized(state.lock) {
                    // Scans from the end, so the latest matching entry wins; waterfallEntry ends
                    // null when none matches.
                    var i = state.entries.size - 1
                    while (true) {
                        if (i < 0) {
                            waterfallEntry = null
                            break
                        }
                        waterfallEntry = state.entries[i]
                        if (waterfallEntry!!.format == format && !state.isConsumed(waterfallEntry!!)) {
                            break
                        }
                        i--
                    }
                }
                // A cached entry for this format that pays at least as much makes the rest of the waterfall unnecessary.
                if (waterfallEntry != null &&
                    adUnit.price <= waterfallEntry!!.adUnit.price &&
                    receiver.state.countFor(receiver.adsFormat) >= receiver.targetCount
                ) {
                    // Example: a held entry at price 2.0, a unit at 1.5 and a count of 3 against a
                    // target of 3 take this path; with the unit at 2.5, or a count of 2, the unit
                    // is loaded instead.
                    Logger.post(receiver.handler, LoaderCallback(receiver, 2))
                    receiver.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null)
                    // Every unit still pending is reported skipped too, before the waterfall is
                    // finished.
                    for (unprocessedAdUnit in receiver.pendingAdUnits) {
                        receiver.reportResult(unprocessedAdUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null)
                    }
                    receiver.finishWaterfall()
                } else {
                    try {
                        // A null result and a thrown error both report the unit skipped with an
                        // error and call onAdUnitDone with null.
                        val internalAd = receiver.adFactory.create(
                            receiver.adRequest,
                            receiver.auctionParams,
                            receiver.adsFormat,
                            adUnit,
                            TaggedDelegate(receiver, 20),
                        )
                        if (internalAd == null) {
                            Logger.post(receiver.handler, LoaderCallback(receiver, 3))
                            receiver.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, AdError2.fromMessage("Can't create InternalAd"))
                            receiver.onAdUnitDone(null)
                        } else {
                            // TextUtils.isEmpty is true for null as well as for an empty id, so
                            // the GAM parameters are set only for a non-empty id.
                            if (!TextUtils.isEmpty(receiver.gamWaterfallId)) {
                                internalAd.customParams["gam_waterfall_id"] = receiver.gamWaterfallId
                                internalAd.customParams["gam_ad_unit_id"] = adUnit.adUnitId
                            }
                            val context = receiver.context
                            val waterfallListener = WaterfallListener(receiver)
                            // Loading starts on an executor thread; the load-start event is
                            // tracked right after scheduling, not after the load finishes.
                            Logger.post(internalAd.handler, WaterfallCallback(internalAd, 0))
                            ExecutorUtil.execute(
                                InternalAdTask(
                                    internalAd,
                                    context.applicationContext,
                                    waterfallListener,
                                    17,
                                ),
                            )
                            receiver.trackEvent(TrackEventType.AdUnitLoadStart, internalAd.adUnit, internalAd, null)
                        }
                    } catch (e: Throwable) {
                        Logger.logError(e)
                        receiver.reportResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, AdError2.fromThrowable("Exception loading InternalAd object", e))
                        receiver.onAdUnitDone(null)
                    }
                }
            }
            25 -> (first as DrmSessionManager).onDrmEvent(second as DrmEvent)
            26 -> PlatformInfo.query(first as String, second as ActionCallback)
            27 -> UnityAdsHelper.invokeCallback(first as ActionCallback, second as UnityAdsListener)
            28 -> {
                ((first as LockedCache).delegate as Timeline2).owner
            }
            else -> {
                // Any caseId outside 0 to 28 lands here: the fetcher's metadata is set from
                // second, then event 25 is sent wrapping the same object.
                val serviceHolder = (first as TaskHolder).serviceHolder
                val banner = serviceHolder.fetcher
                banner.metadata = second as Metadata
                banner.events.sendEvent(25, StateEvent(second))
            }
        }
    }
}
