/*
 * Defers one of many three-argument calls until run() is invoked: the constructor captures up to
 * three objects and a kind, and run() switches on kind to cast the fields and make the matching
 * call. Most kinds forward straight to a static helper in camera, media3 or an ad SDK. A few carry
 * their own logic: chaining a finished future into an async transform, completing a settable
 * future after a runnable, running Cronet upload, redirect and failure steps, merging collected
 * signals into a parameter map, and refreshing an ad signal processor's media-period queue. The
 * fields are final, so an instance repeats the same call with the same arguments each time it
 * runs.
 */
package app.tasks;

import ads_mobile_sdk.ia3;
import ads_mobile_sdk.k43;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import app.net.CallbackRunner;
import app.net.UploadCallbackError;
import app.net.UploadSink;
import app.net.SuspendAction;
import app.net.UploadTask;
import app.net.RedirectCheck;
import app.net.UploadSinkBase;

import app.ads2.SignalSource;

import app.signals.AdSignalProcessor;

import app.player.PlayerListener;

import com.applovin.impl.a1_2;
import com.applovin.impl.g3_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.i2_2;
import com.applovin.impl.k4_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q7_2;
import com.applovin.impl.q8;
import com.applovin.impl.s8;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.l_2;
import com.applovin.impl.sdk.network.e;
import com.applovin.impl.w0_2;
import com.applovin.impl.x4_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2;

import app.analytics.AnalyticsHub;

import util.DebugLog;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import com.google.common.collect.ImmutableList;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

import p4.ListSource;


public final class TaskDispatcher implements Runnable {
    // Selects which deferred call run() performs with the captured arguments.
    public final int kind;
    /**
     * The three argument slots take whatever types the chosen kind casts them to; a mismatch shows
     * up only as a ClassCastException inside run().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in the argument list, and nothing validates it, so an unknown value reaches
     * the final default branch.
     */
    public TaskDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 4 forward the three fields in order to static helpers.
            case 0:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a((d_2) this.first, (String) this.second, this.third);
                break;
            case 1:
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) this.first, (Runnable) this.second, (Runnable) this.third);
                break;
            case 2:
                InternalImageProcessor.b((InternalImageProcessor) this.first, (ImageProcessor.Request) this.second, (CallbackToFutureAdapter.Completer) this.third);
                break;
            case 3:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.first, (SurfaceEdge) this.second, (Map.Entry) this.third);
                break;
            case 4:
                DualSurfaceProcessor.a((DualSurfaceProcessor) this.first, (Runnable) this.second, (Runnable) this.third);
                break;
            case 5:
            {
                // Kind 5 chains a finished input future into an async transform. The input must
                // already be done, because Futures.getDone throws IllegalStateException otherwise.
                ListenableFuture future = (ListenableFuture) this.first;
                SettableFuture outputFuture = (SettableFuture) this.second;
                Object inputFutureResult;
                try {
                    inputFutureResult = Futures.getDone(future);
                } catch (java.util.concurrent.CancellationException e) {
                    // A cancelled input cancels the output without interrupting it.
                    outputFuture.cancel(false);
                    break;
                } catch (java.util.concurrent.ExecutionException e) {
                    // An ExecutionException is unwrapped so the output fails with the original
                    // error; the wrapper itself is used only when no cause is attached.
                    outputFuture.setException(e.getCause() == null ? e : e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    // Any other runtime failure, including getDone on an unfinished future, fails
                    // the output instead of escaping run().
                    outputFuture.setException(e);
                    break;
                }
                try {
                    // setFuture ties the output to the future the transform returns, so the output
                    // completes when that one does. An exception from apply, or a null return that
                    // setFuture rejects, fails the output through the catch.
                    outputFuture.setFuture(((AsyncFunction) this.third).apply(inputFutureResult));
                } catch (Throwable e) {
                    outputFuture.setException(e);
                }
                break;
            }
            case 6:
                try {
                    // Kind 6 skips the runnable when the future is already cancelled. Otherwise it
                    // runs the runnable and then sets the future to third, and a throwable from
                    // either step fails the future instead.
                    if (((SettableFuture) this.first).isCancelled()) {
                        break;
                    }
                    ((Runnable) this.second).run();
                    ((SettableFuture) this.first).set(this.third);
                } catch (Throwable e) {
                    ((SettableFuture) this.first).setException(e);
                }
                break;
            // Kind 7 forwards a format change and its decoder reuse evaluation to the audio event
            // dispatcher.
            case 7:
                ((AudioRendererEventListener.EventDispatcher) this.first).inputFormatChanged((Format) this.second, (DecoderReuseEvaluation) this.third);
                break;
            // Kind 8 reads the window index and media period id from the DRM dispatcher in first,
            // and reports the exception in third to the listener in second.
            case 8:
                ((DrmSessionEventListener) this.second).onDrmSessionManagerError(((DrmSessionEventListener.EventDispatcher) this.first).windowIndex,
                        ((DrmSessionEventListener.EventDispatcher) this.first).mediaPeriodId, (Exception) this.third);
                break;
            // Kind 9 always throws, with the preload exception from second as the cause.
            case 9:
                throw new UnsupportedOperationException("media3 keeps BasePreloadManager's error step private", (PreloadException) this.second);
            case 10:
                // Kind 10 runs an upload task inside a trace section. A throwable from the task is
                // passed to the request's fail method instead of propagating, so only a failure
                // outside that inner try reaches the outer handler.
                UploadSinkBase uploadSink = (UploadSinkBase) this.first;
                String str = (String) this.second;
                UploadTask uploadTask = (UploadTask) this.third;
                DebugLog.debug("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + str + " running callback");
                Trace.beginSection("JavaUploadDataSinkBase#executeOnUploadExecutor");
                try {
                    SuspendAction request = ((UploadSink) uploadSink).request;
                    try {
                        uploadTask.run();
                    } catch (Throwable error) {
                        request.fail(new UploadCallbackError("Exception received from UploadDataProvider", error));
                    }
                } catch (Throwable failure) {
                    // If anything escapes, the section is still ended before the rethrow. A
                    // failure from endSection is attached as suppressed, so the original error is
                    // the one thrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }
                    throw failure;
                }
                // On the normal path the section is ended once here, pairing with the beginSection
                // on the same thread as Android's tracing requires.
                Trace.endSection();
                break;
            case 11:
                SuspendAction suspendAction = (SuspendAction) this.first;
                String str2 = (String) this.second;
                RedirectCheck redirectCheck = (RedirectCheck) this.third;
                // Kind 11 resolves the redirect location against the current URL, so a location of
                // next against /a/page gives /a/next; URI.create throws IllegalArgumentException
                // on a malformed current URL. The result is stored as the pending redirect and
                // appended to the URL chain before the request moves from state 2 to state 3 with
                // a follow-up task.
                String uri = URI.create(suspendAction.currentUrl).resolve(str2).toString();
                suspendAction.pendingRedirectUrl = uri;
                suspendAction.urlChain.add(uri);
                suspendAction.transitionState(2, 3, new androidx.browser.trusted.c_2(24, suspendAction, redirectCheck));
                break;
            case 12:
                CallbackRunner callbackRunner = (CallbackRunner) this.first;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.second;
                CronetException cronetException = (CronetException) this.third;
                // Kind 12 reports the failure to the user callback and logs, rather than rethrows,
                // any exception that callback throws. It then finishes the runner and decrements
                // the engine's active-request count, so the count drops even when the callback
                // fails.
                SuspendAction suspendAction2 = callbackRunner.request;
                try {
                    callbackRunner.callback.onFailed(suspendAction2, urlResponseInfo, cronetException);
                } catch (Exception callbackError) {
                    SuspendAction.logCallbackFailure(suspendAction2, "onFailed", callbackError);
                }
                callbackRunner.finish();
                suspendAction2.engine.activeRequests.decrementAndGet();
                break;
            case 13:
                k43 signalLoader = (k43) this.first;
                HashMap params = (HashMap) this.second;
                Context context = (Context) this.third;
                ia3 signalRegistry = signalLoader.f;
                // getClass() here only forces a NullPointerException when the registry is null.
                signalRegistry.getClass();
                // Every registered signal source fills one fresh map, which is then copied into
                // params before the loader's a(params) call. The f and ctx entries are put last,
                // so they replace any value under the same key.
                HashMap collected = new HashMap();
                Iterator it = ((Set<SignalSource>) signalRegistry.a).iterator();
                while (it.hasNext()) {
                    ((SignalSource) it.next()).collect(collected);
                }
                params.putAll(collected);
                signalLoader.a(params);
                params.put("f", "q");
                params.put("ctx", context);
                break;
            case 14:
                PlayerListener playerListener = (PlayerListener) this.first;
                ListSource listSource = (ListSource) this.second;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.third;
                // Kind 14 replaces the processor's queue with an immutable copy of the listed
                // period ids. For a non-empty list it takes the first entry as flags and the given
                // period id as helper; an empty list leaves both as they were. The getClass calls
                // are null checks.
                AnalyticsHub hub = playerListener.hub;
                List items = listSource.items();
                AdSignalProcessor adSignalProcessor = hub.signals;
                Player probeTask = hub.player;
                probeTask.getClass();
                adSignalProcessor.getClass();
                adSignalProcessor.secondary = ImmutableList.copyOf(items);
                if (!items.isEmpty()) {
                    adSignalProcessor.flags = (MediaSource.MediaPeriodId) items.get(0);
                    periodId.getClass();
                    adSignalProcessor.helper = periodId;
                }
                // The current period is computed only when none is stored yet, so an earlier value
                // survives queue updates; populatePeriods then runs against the player's current
                // timeline in every case.
                if (((MediaSource.MediaPeriodId) adSignalProcessor.context) == null) {
                    adSignalProcessor.context = AdSignalProcessor.findCurrentMediaPeriodInQueue(probeTask, (ImmutableList) adSignalProcessor.secondary, (MediaSource.MediaPeriodId) adSignalProcessor.flags, (Timeline.Period) adSignalProcessor.primary);
                }
                adSignalProcessor.populatePeriods(probeTask.getCurrentTimeline());
                break;
            case 15:
                // Kinds 15 through 27 forward their three fields in order to static ad SDK
                // helpers, casting each field to the helper's parameter type.
                a1_2.b((a1_2) this.first, (w0_2) this.second, (Activity) this.third);
                break;
            case 16:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.first, (String) this.second, (String) this.third);
                break;
            case 17:
                com.applovin.impl.g1_2.b((com.applovin.impl.g1_2) this.first, (h1_2) this.second, (CustomTabsSession) this.third);
                break;
            case 18:
                com.applovin.impl.g1_2.a((com.applovin.impl.g1_2) this.first, (List) this.second, (CustomTabsSession) this.third);
                break;
            case 19:
                i2_2.b((i2_2) this.first, (h2_2) this.second, (List) this.third);
                break;
            case 20:
                k4_2.f((k4_2) this.first, (View) this.second, (List) this.third);
                break;
            case 21:
                k4_2.a((k4_2) this.first, (String) this.second, (Runnable) this.third);
                break;
            case 22:
                MaxAdViewImpl.l((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a_2.a_3) this.second, (com.applovin.impl.i) this.third);
                break;
            case 23:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) this.first, (g3_2) this.second, (MaxAd) this.third);
                break;
            case 24:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                break;
            case 25:
                q7_2.b((l_2) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b_2) this.third);
                break;
            case 26:
                q8.d((q8) this.first, (e) this.second, (AppLovinPostbackListener) this.third);
                break;
            case 27:
                s8.b((WebView) this.first, (String) this.second, (x4_2) this.third);
                break;
            case 28:
                // Kind 28 passes third before second, so second must hold the load listener and
                // third the ad.
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) this.first, (AppLovinAd) this.third, (AppLovinAdLoadListener) this.second);
                break;
            default:
                // Every unlisted kind lands here, with an error expected in second and a load
                // listener in third.
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.first, (AppLovinError) this.second, (AppLovinAdLoadListener) this.third);
                break;
        }
    }
}
