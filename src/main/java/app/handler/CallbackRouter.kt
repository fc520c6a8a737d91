/*
 * Routes callbacks from many unrelated sources to one untyped `target`: ad view events, MRAID
 * interstitial events, VAST playback progress, image loads, install referrer setup, auction
 * results, cipher provider lookup, a fixed DASH segment index and Flutter channels. The
 * constructor and `kind` used decide what `target` holds, and each method casts `target` to the
 * type it needs, so calling a method meant for another setup throws ClassCastException. In the ad
 * view callbacks, kind 24 forwards to an AdCallback that is cast to PlayerBase or i1. Other kinds
 * update atomic flags on an AdListenerDelegate's state and post tasks to the main thread. The
 * auction success path also puts responses into a shared, locked cache and evicts entries by
 * status and price.
 */
package app.handler

import activity.ActivityTracker
import androidx.media3.common.C
import app.ads.PhaseListener
import app.ads.PlayerBase
import app.ads.ProbeTask
import delegate.ListenerTask as TaskRunnable
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.window.BackEvent
import auction.AuctionProcess
import billing.actions.BillingAction
import callbacks.AdCallback
import app.stream.MethodChannel
import app.messaging.StandardMethodCodec as StandardCodec
import com.android.installreferrer.api.InstallReferrerStateListener
import kg.TaggedDelegate
import modules.AppHolder as ComponentHolder
import app.util2.ClickData
import app.util2.MainThread2
import core.ViewabilityInfo
import coroutines.CancellableContinuation
import crypto.CipherEngine
import crypto.EngineFactory
import dash.SegmentUri
import delegate.AdListenerDelegate
import delegate.ErrorTask
import delegate.EventTask
import delegate.StateUpdateTask
import handlers.AdError2
import app.model.ElementError as AdFailure
import events.CreativeError
import events.PrivacySheetParams
import executor.TaskExecutor
import firebase.AppInstance
import gestures.BackGestureHandler
import iab.IabError
import images.ImageCallback
import io.appmetrica.analytics.impl.sp
import io.bidmachine.AdObjectImpl
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponse
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.a1_2
import io.bidmachine.b2_2
import io.bidmachine.i1
import io.bidmachine.m1
import io.bidmachine.n1
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.w_2
import io.bidmachine.z0
import logutil.LogHelper
import media.SegmentIndex
import io.flutter.plugin.common.BinaryMessenger
import app.mraid.FormattedMessage
import mraid.MraidInterstitial
import app.mraid.MraidLog
import mraid.MraidView
import mraid.MraidViewListener
import placeholder.ConsentCallback
import placeholder.PlaceholderLoader
import placeholder.PlaceholderTask
import plugins.ChannelHandler
import app.ads2.LazyProvider as ProviderSource
import sessions.SessionsProvider
import state.AdEvent
import sync.ChangeListener
import tracking.ChangeTracker
import util.ContextUtils
import util.DebugLog
import values.ValueFactory
import values.ValueReader
import vast.VastLog
import view.AdView
import view.AdViewListener
import visibility.VisibilityListener
import web.Session
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.NoSuchPaddingException

/**
 * `target` is set by the constructors and reassigned in some of them. `kind` is fixed and picks
 * the branch in the constructors and in every ad view callback.
 */
class CallbackRouter(
    @JvmField var target: Any?, @JvmField val kind: Int
) : ConsentCallback, ChangeListener, com.example.placeholder.Unused, SegmentIndex, VisibilityListener, ProviderSource, InstallReferrerStateListener,
    w_2, io.flutter.plugin.editing.a_2, MraidViewListener, PhaseListener,
    ImageCallback, AdViewListener, EngineFactory {

    /**
     * The kind-24 branches of the ad view callbacks expect this AdCallback in `target` and cast it
     * on to PlayerBase or i1.
     */
    constructor(target: AdCallback) : this(target, kind = 24) {
    }

    constructor(
        target: BinaryMessenger,
        kind: Int
    ) : this(null, kind) {
        // Kinds 6 and 7 register a channel handler and leave target null (the mouse cursor plugin
        // sets kind 6's). Any other kind stores the back-gesture channel in target.
        when (kind) {
            // The handler gets this router and the code 2. The channel uses the standard codec and
            // is not kept in `target`, which stays null.
            6 -> {
                ChannelHandler(this, 2).let { handler ->
                    MethodChannel(target, "flutter/mousecursor", StandardCodec.INSTANCE, null)
                        .apply {
                            setMethodCallHandler(handler)
                        }
                }
            }

            // Same wiring as kind 6, with handler code 9 and the sensitive-content channel name.
            7 -> {
                ChannelHandler(this, 9).let { handler ->
                    MethodChannel(target, "flutter/sensitivecontent", StandardCodec.INSTANCE, null)
                        .apply {
                            setMethodCallHandler(handler)
                        }
                }
            }

            else -> {
                // `apply` returns the MethodChannel itself, so `target` holds the channel while
                // BackGestureHandler(23) handles its calls.
                this.target =
                    BackGestureHandler(23).let { methodCallHandler ->
                        MethodChannel(target, "flutter/backgesture", StandardCodec.INSTANCE, null).apply {
                            setMethodCallHandler(methodCallHandler)
                        }
                    }
            }
        }
    }

    /**
     * Only kind 29 sets up `target` for toFloatValue and toText. Every other kind gets an empty
     * SparseArray.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            29 -> this.target = ValueReader(7)
            else -> this.target = SparseArray<Any>()
        }
    }

    /**
     * For kind 24, an error of code 108 carrying the info's message is built only when `info` is
     * non-null, so a null `info` reports the event with a null error. Other kinds ignore the event
     * once the ad state is destroyed, and otherwise hand view, event and info to the main thread
     * inside an `sp` task tagged 21.
     */
    override fun onAdViewability(view: Any?, event: BillingAction?, info: ViewabilityInfo?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val callback = this.target as AdCallback
                var error: AdError2? = null
                if (info != null) {
                    error = AdError2(108, info.message)
                }
                ((callback as PlayerBase).processCallback as AdProcessCallback).onNetworkViewabilityEvent(event, error)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                if (!ad.state.isDestroyed.get()) {
                    val msg2 = MainThread2.post(sp(ad, event, info, 21))
                }
            }
        }
    }

    /**
     * Like the other MraidView callbacks, this logs under the "MraidInterstitial" tag and then
     * forwards to the interstitial's listener. If no listener is set, the event is only logged.
     */
    override fun onPlayVideo(view: MraidView?, url: String?) {
        val format = "ViewListener - onPlayVideo (%s)"
        val args2 = arrayOf<Any?>(url)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onPlayVideo(mraidInterstitial, url)
    }

    override fun onShown(view: MraidView?) {
        val format = "ViewListener - onShown"
        val args2 = arrayOf<Any?>()
        MraidLog.logDebug(
            "MraidInterstitial",
            FormattedMessage(format, args2, 0)
        )
        // `isShown` is set before the listener runs, so the listener already sees the shown state.
        val mraidInterstitial = this.target as MraidInterstitial
        val i = mraidInterstitial.isShown
        i.set(true)
        val eventListener = mraidInterstitial.listener
        eventListener?.onShown(mraidInterstitial)
    }

    /**
     * Kind 24 only casts the view and does nothing else.
     */
    override fun onAdFinished(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // The tracker is stopped on every call, before any state change is published.
                val b = ad.tracker
                b.stop()
                val ad2 = ad.state
                // A StateUpdateTask is posted only when `updateShown(false)` returns true.
                val cond2 = ad2.updateShown(false)
                if (cond2) {
                    val msg2 = MainThread2.post(StateUpdateTask(ad))
                }
                // compareAndSet lets only the first finish track AdEvent.Finished and post
                // EventTask code 0. Later calls skip both.
                val cas = ad2.isFinished.compareAndSet(false, true)
                if (cas) {
                    ad2.track(AdEvent.Finished)
                }
                if (cas) {
                    val msg4 = MainThread2.post(EventTask(ad, 0))
                }
            }
        }
    }


    override fun onCalendarEvent(view: MraidView?, url: String?, session: Session?) {
        val format = "ViewListener - onCalendarEvent (%s)"
        val args2 = arrayOf<Any?>(url)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // The URL and session are passed to the listener unchanged.
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onCalendarEvent(mraidInterstitial, url, session)
    }

    /**
     * Kind 24 passes the failure to `c_2.u` together with AdError2.NoFill and reports the result
     * through `notifyLoadFailed`.
     */
    override fun onAdLoadFailed(view: Any?, failure: AdFailure?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val callback = this.target as AdCallback
                val noFill = AdError2.NoFill
                val error = com.bumptech.glide.c_2.u(failure, noFill)
                (callback as PlayerBase).notifyLoadFailed(error)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // ErrorTask code 1 (load failure) is posted only when `updateLoaded(false)`
                // returns true. A call that returns false sends nothing.
                val cond2 = ad.state.updateLoaded(false)
                if (cond2) {
                    val msg2 = MainThread2.post(ErrorTask(ad, failure, 1))
                }
            }
        }
    }

    override fun onStorePicture(view: MraidView?, url: String?, session: Session?) {
        val format = "ViewListener - onCalendarEvent (%s)"
        val args2 = arrayOf<Any?>(url)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // Forwards to the listener's onStorePicture with the URL and session.
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onStorePicture(mraidInterstitial, url, session)
    }


    override fun onExpired(view: MraidView?, error: IabError?) {
        val format = "ViewListener - onExpired (%s)"
        val args2 = arrayOf<Any?>(error)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // The IabError is logged as the format argument and then handed to the listener.
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onExpired(mraidInterstitial, error)
    }

    /**
     * Kind 24 opens the sheet directly. It resolves a dialog context from the view's context and
     * the view itself, then passes it to `b2_2.K` with the params.
     */
    override fun onAdOpenPrivacySheet(view: Any?, params: PrivacySheetParams?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val activityRef = ActivityTracker.currentActivity
                val context = ContextUtils.findDialogContext(adView.context, adView)
                b2_2.K(context, params)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // Other kinds post TaskRunnable code 3 with the params. Unlike the viewability and
                // broken-creative paths, this does not check the destroyed flag.
                val msg2 = MainThread2.post(TaskRunnable(3, ad, params))
            }
        }
    }

    override fun onClose(view: MraidView?) {
        val format = "ViewListener - onClose"
        val args2 = arrayOf<Any?>()
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // The closed flag and `dismissView` run on every call. The listener notification and the
        // optional destroy are guarded by `isCloseHandled`.
        val mraidInterstitial = this.target as MraidInterstitial
        val i = mraidInterstitial.isClosed
        i.set(true)
        MraidInterstitial.dismissView(mraidInterstitial)
        val z = mraidInterstitial.isCloseHandled
        // `isCloseHandled` is set before the listener runs, so a repeat onClose, even one
        // triggered from inside the listener, does not notify twice or destroy twice.
        if (!z) {
            mraidInterstitial.isCloseHandled = true
            val eventListener = mraidInterstitial.listener
            eventListener?.onClose(mraidInterstitial)
            val destroyAfterClose = mraidInterstitial.destroyAfterClose
            if (destroyAfterClose) {
                mraidInterstitial.destroy()
            }
        }
    }


    /**
     * Forwards the event with a null error. onVisibilityEventWithError sends the same event with
     * an error of code 108.
     */
    override fun onVisibilityEvent(event: BillingAction?) {
        (this.target as AdObjectImpl).adProcessCallback
            .onVisibilityTrackerViewabilityEvent(event, null)
    }


    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Builds a list from only those providers that `Security.getProvider` finds installed, keeping
     * the order of the names. If neither is installed, the list is empty and the loop is skipped.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getEngine(algorithm: String?): Any? {
        val target = this.target as CipherEngine
        val arr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val list = ArrayList<Provider>()
        var i = 0
        val length = 2
        while (i < length) {
            val provider = Security.getProvider(arr[i])
            if (provider != null) {
                list.add(provider)
            }
            i++
        }
        val iterator = list.iterator()
        var exception: Exception? = null
        // Try the preferred providers first, then fall back to the default one
        while (iterator.hasNext()) {
            val next = iterator.next()
            try {
                return target.getInstance(algorithm, next as Provider)
            } catch (e: Exception) {
                if (exception == null) {
                    exception = e
                }
            }
        }
        return target.getInstance(algorithm, null)
    }


    /**
     * The segment index describes a single segment. The count is 1, the first and segment numbers
     * are 0, the start time is 0, the duration is the whole period and no later segment is
     * announced.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }


    override fun O() {}


    /**
     * `target` must be the VAST player object. Each position passes through a short window kept in
     * its `U` deque, used to spot backward seeks and stalled progress. Positions and duration are
     * treated as milliseconds.
     */
    fun onPlaybackProgress(
        duration: Int, position: Int, percent: Float
    ) {
        val player = this.target as io.bidmachine.iab.vast.activity.f
        // With exactly two entries where the first is larger than the last, for example 8000 then
        // 3000, a seek error is logged and the older entry is dropped, so the window restarts from
        // the newer position.
        if (player.U.size == 2 && player.U.getFirst() as Int > player.U.getLast() as Int) {
            VastLog.error(
                player.b,
                "Playing progressing error: seek"
            )
            player.U.removeFirst()
        }
        // A full window of positions that did not move forward counts as a hang
        if (player.U.size == 19) {
            val args = arrayOfNulls<Any>(2)
            val first = player.U.getFirst() as Int
            val last = player.U.getLast() as Int
            args[0] = last
            args[1] = first
            VastLog.debug(
                player.b,
                "Playing progressing position: last=%d, first=%d)",
                *args
            )
            // If the window moved forward, for example first=1000 and last=18000, the oldest entry
            // is dropped and the window slides. Otherwise the `V` counter goes up, and on its
            // third increment the hang error goes to `player.o` and this position is not recorded.
            if (last > first) {
                player.U.removeFirst()
            } else if (++player.V >= 3) {
                player.o(IabError.create("Playing progressing error: video hang detected"))
                return
            }
        }
        // Any exception while recording or reporting progress is swallowed, so a failing progress
        // callback never reaches the caller.
        try {
            player.U.addLast(position)
            if (duration != 0 && position > 0 && player.m != null) {
                VastLog.debug(
                    player.b,
                    "Playing progressing percent: %s",
                    percent
                )
                // `W` keeps the highest percent reported so far, so only an increasing percent
                // reaches `player.m.i`.
                if (player.W < percent) {
                    player.W = percent
                    val seconds = duration / 1000
                    // The elapsed seconds are rounded up but capped at the whole-second duration.
                    // For duration 30500 and position 12300: seconds=30, ceil(12.3)=13, so 13 is
                    // sent. For position 30400, ceil gives 31, which is capped at 30.
                    val i = Math.min(seconds, Math.ceil((position / 1000.0f).toDouble()).toInt())
                    player.m.i(percent, i, seconds)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Needs the ValueReader that only the kind-29 constructor installs. Readers are tried in
     * order: float, then int widened to float, then text parsed as a float.
     */
    fun toFloatValue(value: Any?): Float? {
        val eVar = this.target as ValueReader
        if (value != null) {
            val float = eVar.readFloat(value)
            if (float != null) {
                return float
            }
            val integer = eVar.readInt(value)
            if (integer != null) {
                return integer.toFloat()
            }
            // As a last resort the text form is parsed. Text "3.5" gives 3.5f, while text "abc"
            // throws, the exception is logged and null is returned. A null value returns null at
            // once.
            val text = toText(value)
            if (text != null) {
                return try {
                    text.toFloat()
                } catch (e: Exception) {
                    DebugLog.logException(e)
                    null
                }
            }
        }
        return null
    }

    fun toText(value: Any?): String? {
        if (value == null) {
            return null
        }
        // The reader's string conversion is tried first. If it gives null, the value's own
        // toString is used.
        val result = (this.target as ValueReader).readString(value)
        if (result != null) {
            return result
        }
        // A toString that throws is logged and turned into null instead of propagating.
        return try {
            value.toString()
        } catch (e: Exception) {
            DebugLog.logException(e)
            null
        }
    }

    /**
     * The loaded bitmap resumes the waiting coroutine directly. onImageFailed resumes the same
     * continuation with null, so a failed load reaches the caller as null rather than an
     * exception.
     */
    override fun onImageLoaded(bitmap: Bitmap?) {
        (this.target as CancellableContinuation<Bitmap?>).resumeWith(Result.success(bitmap))
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    /**
     * Kind 24 does nothing here.
     */
    override fun onAdImpression(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
            }
            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // A StateUpdateTask is posted only when `markImpression` returns true.
                val cond2 = ad.state.markImpression()
                if (cond2) {
                    val msg2 = MainThread2.post(StateUpdateTask(ad))
                }
            }
        }
    }


    /**
     * Forwards the raw visibility flag to the unified ad's `e`.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        (this.target as AdObjectImpl).unifiedAd.e(visible)
    }

    /**
     * No later segment is announced, so the time is reported as C.TIME_UNSET.
     */
    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return C.TIME_UNSET
    }

    /**
     * Kind 24 does nothing here. Other kinds post a StateUpdateTask only when `updateShown(false)`
     * returns true.
     */
    override fun onAdShown(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
            }
            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                val cond2 = ad.state.updateShown(false)
                if (cond2) {
                    val msg2 = MainThread2.post(StateUpdateTask(ad))
                }

            }
        }
    }

    /**
     * Kind 24 passes the click data to the process callback's `processClicked` on every call.
     */
    override fun onAdClicked(view: Any?, click: ClickData?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val callback = this.target as AdCallback
                ((callback as PlayerBase).processCallback as AdProcessCallback).processClicked(click)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                val ad2 = ad.state
                // AdEvent.Clicked is tracked only for the first click, but TaskRunnable code 1 is
                // posted for every click.
                val cond2 = ad2.isClicked.compareAndSet(false, true)
                if (cond2) {
                    ad2.track(AdEvent.Clicked)
                }
                val msg2 = MainThread2.post(TaskRunnable(1, ad, click))
            }
        }
    }

    /**
     * For kind 11 the app is taken from the component holder and passed to
     * `SessionsProvider.create`. Other kinds build a new `a1_2` on each call from the Context
     * wrapped in the TaggedDelegate.
     */
    override fun get(): Any? {
        when (this.kind) {
            11 -> {
                val firebaseApp = (this.target as ComponentHolder).app as AppInstance
                val instance = SessionsProvider.INSTANCE
                return SessionsProvider.create(firebaseApp)
            }

            else -> {
                val context = (this.target as TaggedDelegate).target as Context
                return a1_2(
                    context,
                    ValueFactory(14),
                    ValueReader(14),
                    12
                )
            }
        }
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * Kind 24 does nothing here.
     */
    override fun onAdResumed(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
            }
            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // Resuming calls `updateShown(true)`. A StateUpdateTask is posted only when that
                // returns true.
                val cond2 = ad.state.updateShown(true)
                if (cond2) {
                    val msg2 = MainThread2.post(StateUpdateTask(ad))
                }
            }
        }
    }

    /**
     * Load and show failures share the same cleanup: dismiss the view, clear `isLoaded` and set
     * `hasFailed`. A show failure is then reported through `notifyShowFailed` instead of directly
     * to the listener.
     */
    override fun onShowFailed(view: MraidView?, error: IabError?) {
        val format = "ViewListener - onShowFailed (%s)"
        val args2 = arrayOf<Any?>(error)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        val mraidInterstitial = this.target as MraidInterstitial
        MraidInterstitial.dismissView(mraidInterstitial)
        val loaded = false
        mraidInterstitial.isLoaded = loaded
        val showFailed = true
        mraidInterstitial.hasFailed = showFailed

        mraidInterstitial.notifyShowFailed(error)
    }

    /**
     * Kind 24 passes the failure to `c_2.u` together with AdError2.InternalUnknownError and
     * reports it as a show failure.
     */
    override fun onAdShowFailed(view: Any?, failure: AdFailure?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val callback = this.target as AdCallback
                val unknownError = AdError2.InternalUnknownError
                val error = com.bumptech.glide.c_2.u(failure, unknownError)
                ((callback as PlayerBase).processCallback as AdProcessCallback).processShowFail(error)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // ErrorTask code 0 (show failure) is posted without checking any state, unlike the
                // load failure path, which uses code 1 and depends on `updateLoaded`.
                val msg2 = MainThread2.post(ErrorTask(ad, failure, 0))
            }
        }
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    /**
     * `params` is non-null here, so its toString is logged before forwarding.
     */
    override fun onOpenPrivacySheet(view: MraidView?, params: PrivacySheetParams) {
        val format = "ViewListener - onOpenPrivacySheet (%s)"
        val args2 = arrayOf<Any?>(params.toString())
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onOpenPrivacySheet(mraidInterstitial, params)
    }

    override fun onLoaded(view: MraidView?) {
        val format = "ViewListener - onLoaded"
        val args2 = arrayOf<Any?>()
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // `isLoaded` is set before the listener runs, so the listener sees the loaded state.
        val mraidInterstitial = this.target as MraidInterstitial
        val loaded = true
        mraidInterstitial.isLoaded = loaded
        val eventListener = mraidInterstitial.listener
        eventListener?.onLoaded(mraidInterstitial)
    }

    override fun onLoadFailed(view: MraidView?, error: IabError?) {
        val format = "ViewListener - onLoadFailed (%s)"
        val args2 = arrayOf<Any?>(error)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // Same cleanup as onShowFailed, but the error goes straight to the listener's
        // onLoadFailed.
        val mraidInterstitial = this.target as MraidInterstitial
        MraidInterstitial.dismissView(mraidInterstitial)
        val loaded = false
        mraidInterstitial.isLoaded = loaded
        val showFailed = true
        mraidInterstitial.hasFailed = showFailed
        val eventListener = mraidInterstitial.listener
        eventListener?.onLoadFailed(mraidInterstitial, error)
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    /**
     * Kind 24 reports expiry to the PlayerBase on every call.
     */
    override fun onAdExpired(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                (this.target as AdCallback as PlayerBase)
                    .notifyProcessExpired()
            }
            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                val ad2 = ad.state
                // compareAndSet makes only the first expiry track AdEvent.Expired and post
                // EventTask code 2.
                val cond2 = ad2.isExpired.compareAndSet(false, true)
                if (cond2) {
                    ad2.track(AdEvent.Expired)
                }
                if (cond2) {
                    val msg2 = MainThread2.post(EventTask(ad, 2))
                }
            }
        }
    }

    /**
     * Kind 24 hands the loaded view to `v` on the callback cast to i1.
     */
    override fun onAdLoaded(view: Any?) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                (this.target as AdCallback as i1).v(adView)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // EventTask code 1 is posted only when `updateLoaded(true)` returns true. Codes 0
                // and 2 are used for finish and expiry.
                val cond2 = ad.state.updateLoaded(true)
                if (cond2) {
                    val msg2 = MainThread2.post(EventTask(ad, 1))
                }
            }
        }
    }

    /**
     * A disconnect is ignored.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * The response code is handled by `z0` on a new thread started for each call, so this callback
     * returns at once.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val initThread = Thread(
            z0(this, responseCode)
        )
        initThread.start()
    }


    override fun onOpenBrowser(view: MraidView?, url: String?, session: Session?) {
        val format = "ViewListener - onOpenBrowser (%s)"
        val args2 = arrayOf<Any?>(url)
        MraidLog.logDebug(
            "MraidInterstitial", FormattedMessage(format, args2, 0)
        )
        // Forwards the URL and session to the listener's onOpenBrowser.
        val mraidInterstitial = this.target as MraidInterstitial
        val eventListener = mraidInterstitial.listener
        eventListener?.onOpenBrowser(mraidInterstitial, url, session)
    }

    /**
     * `target` must be a PlaceholderLoader. The loader is set as both listeners of the phase and a
     * TaggedDelegate tagged 1 becomes its completion handler before the loaded notification runs
     * on TaskExecutor.
     */
    override fun onPhaseReady(phase: ProbeTask) {
        val placeholder = this.target as PlaceholderLoader
        val logger = placeholder.logger
        LogHelper.log(logger, false, "onAdPhaseLoaded (%s)", phase)
        phase.setListeners(placeholder, placeholder)
        val key = TaggedDelegate(placeholder, 1)
        phase.completionHandler = key
        LogHelper.log(logger, false, "notifyPlaceholderLoaded")
        TaskExecutor.execute(PlaceholderTask(placeholder, 0))
    }


    /**
     * A failed phase is logged with the flag set to true and destroyed. The loader itself gets no
     * notification here.
     */
    override fun onPhaseFailed(phase: ProbeTask, failure: AdFailure) {
        val factory = this.target as PlaceholderLoader
        val logger = factory.logger
        val fmt = "onAdPhaseFailToLoad (%s) - %s"
        LogHelper.log(logger, true, fmt, phase, failure)
        phase.destroy()
    }


    /**
     * `items` must be non-null, or `!!` throws NullPointerException. Only with
     * `applyUpstreamChanges` are the items removed from `pending`, under a lock on `pending`.
     * Otherwise nothing changes.
     */
    override fun onItemsChanged(
        items: ArrayList<Any?>?, applyUpstreamChanges: Boolean
    ) {
        val handlers = (this.target as ChangeTracker).handler
        val objects = items
        val size = objects!!.size
        if (applyUpstreamChanges) {
            synchronized((this.target as ChangeTracker).pending) {
                (this.target as ChangeTracker)
                    .pending
                    .removeAll(objects)
            }
            return
        }
    }

    /**
     * `info` must be non-null. Its message becomes an error of code 108, as in the kind-24 branch
     * of onAdViewability.
     */
    override fun onVisibilityEventWithError(
        event: BillingAction?, info: ViewabilityInfo?
    ) {
        (this.target as AdObjectImpl).adProcessCallback
            .onVisibilityTrackerViewabilityEvent(event, AdError2(108, info!!.message))
    }

    /**
     * Kind 24 passes the creative error to `c_2.w` and reports the result as a broken-creative
     * event.
     */
    override fun onAdBrokenCreative(
        view: Any?, error: CreativeError?
    ) {
        when (this.kind) {
            24 -> {
                val adView = view as AdView
                val callback = this.target as AdCallback
                val w = com.bumptech.glide.c_2.w(error)
                ((callback as PlayerBase).processCallback as AdProcessCallback).onBrokenCreativeEvent(w)
            }

            else -> {
                val adView = view as AdView
                val ad = this.target as AdListenerDelegate
                // Other kinds post TaskRunnable code 2 only while the ad is not destroyed.
                val cond2 = ad.state.isDestroyed.get()
                if (!cond2) {
                    val msg2 = MainThread2.post(TaskRunnable(2, ad, error))
                }

            }
        }
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }


    override fun onViewChanged(view: MraidView?) {}


    /**
     * Every segment number gets the same SegmentUri held in `target`.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return this.target as SegmentUri
    }

    /**
     * On auction failure, the network ad unit manager first gets a null result and is cleared.
     * Then the request listener, if any, is told through `g.c` with `g.b`, and `finish` runs in
     * every case.
     */
    override fun y(error: AdError2?) {
        val apiProcessListener = this.target as AuctionProcess
        val body2 = apiProcessListener.adUnitManager as NetworkAdUnitManager
        body2.notifyNetworkAuctionResult(null)
        body2.notifyNetworkClearAuction()
        val processListener = apiProcessListener.getRequestListener()

        if (processListener != null) {
            val g = processListener as io.bidmachine.g
            g.c.processApiRequestLoadedFail(g.b, error)
        }

        apiProcessListener.finish()
    }


    override fun z(response: AdResponse?) {
        val target = this.target as AuctionProcess
        // A destroyed, canceled or abandoned auction leaves the response free for reuse
        val isReleased = (target.isDestroyed as AtomicBoolean).get() ||
            (target.isCanceled as AtomicBoolean).get() ||
            (target.listenerRef as WeakReference<*>).get() == null
        // The status is set before caching so it takes part in the eviction choice. A released
        // response is cached as Idle, a live one as Busy.
        response!!.setStatus(if (isReleased) n1.Idle else n1.Busy)
        // The shared manager's list `b` is read and changed only inside the lock on its `a` field.
        val adResponseManager = m1.a()
        if (response.canCache()) {
            val fmt = "AdResponseManager"
            val arg = io.bidmachine.c_2(
                (17), response
            )
            DebugLog.log(fmt, arg)
            synchronized(adResponseManager.a) {
                val params = response.adRequestParameters
                val cacheItems = adResponseManager.b
                var busyCount = 0
                var cacheSize = 0
                var topIdle: AdResponse? = null
                var topBusy: AdResponse? = null
                // Only entries whose request parameters match count, so the size and retention
                // limits apply to each set of matching parameters.
                for (item in cacheItems) {
                    val cached = item as AdResponse
                    if (params.isParametersMatched(cached.adRequestParameters)) {
                        cacheSize++
                        when (cached.status) {
                            n1.Idle -> {
                                // Keep the cheapest idle response
                                if (topIdle == null || topIdle.price > cached.price) {
                                    topIdle = cached
                                }
                            }

                            // The first Busy match found is kept as the busy candidate, and
                            // busyCount counts all Busy matches.
                            n1.Busy -> {
                                busyCount++
                                if (topBusy == null) {
                                    topBusy = cached
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
                // Pick the response to evict if the cache is full
                if (response.status === n1.Busy && topBusy != null) {
                    val typeName = params.adsType.name
                    val cachePlacementControl = m1.d[typeName] as AdCachePlacementControl?
                    val maxRetainCount = if (cachePlacementControl != null) {
                        cachePlacementControl.maxRetainCount
                    } else {
                        0
                    }
                    // Retention is capped per ads type by `maxRetainCount`, or 2 when that is
                    // missing or not positive. At the cap, the first busy entry is turned Idle and
                    // stays the candidate unless the cheapest idle entry costs the same or less.
                    if (busyCount >= (if (maxRetainCount <= 0) 2 else maxRetainCount)) {
                        topBusy.setStatus(n1.Idle)
                        if (topIdle != null && !(topIdle.price > topBusy.price)) {
                            topBusy = topIdle
                        }
                    } else {
                        topBusy = topIdle
                    }
                } else {
                    topBusy = topIdle
                }
                val typeName3 = params.adsType.name
                val controls = m1.d
                val control = controls[typeName3] as AdCachePlacementControl?
                val maxCacheSize = if (control != null) {
                    control.maxCacheSize
                } else {
                    0
                }
                // The cache size limit is `maxCacheSize`, or 8 when that is missing or not
                // positive. At the limit a new response must be priced at or above the candidate.
                // With the cheapest idle at 1.2, a response at 1.0 is not cached, while one at 1.5
                // expires and replaces it.
                if (cacheSize >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && topBusy != null) {
                    val diff2 = (response.price >= topBusy.price)
                    if (!diff2) return@synchronized
                    topBusy.notifyExpired(true)
                    adResponseManager.b.remove(topBusy)
                }
                adResponseManager.b.add(response)
            }
        }
        // A released response is still cached if it can be, then released. The method returns
        // before reporting the result or calling `finish`.
        if (isReleased) {
            response.release()
            return
        }
        (target.adUnitManager as NetworkAdUnitManager)
            .notifyNetworkAuctionResult(response.winnerNetworkAdUnit)
        // With a listener, its preferred URL (`g.a`) is set on the ad before the success is
        // processed. Without one, the response is turned Idle so the cached copy is free.
        val requestListener = target.getRequestListener()
        if (requestListener != null) {
            val g = requestListener as io.bidmachine.g
            val ad = g.c
            val preferredUrl = g.a
            ad.setAuctionUrl(preferredUrl)
            ad.processApiRequestSuccess(response)
        } else {
            response.setStatus(n1.Idle)
        }

        target.finish()
    }

    override fun onImageFailed() {
        (this.target as CancellableContinuation<Bitmap?>).resumeWith(Result.success(null))
    }

    /**
     * The single segment spans the whole period.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    companion object {
        /**
         * Builds a three-entry map from a BackEvent. `touchOffset` is the list [x, y] only when
         * both coordinates are numbers and is null if either is NaN. Progress and swipe edge are
         * copied unchanged.
         */
        @JvmStatic
        fun backEventToMap(event: BackEvent): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>(3)
            val touchX = event.touchX
            val touchY = event.touchY
            hashMap["touchOffset"] =
                if (!touchX.isNaN() && !touchY.isNaN())
                    Arrays
                        .asList(touchX, touchY)
                else
                    null
            hashMap["progress"] = event.progress
            hashMap["swipeEdge"] = event.swipeEdge
            return hashMap
        }
    }

}
