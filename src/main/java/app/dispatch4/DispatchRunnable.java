/*
 * Bundles many unrelated deferred actions into one Runnable type. The constructor stores a payload
 * and an opcode, and run() casts the payload to the type that opcode expects and performs a single
 * action. The actions include calling static hooks on several adapter classes, releasing
 * resources, sessions, bridges, sockets and surfaces, draining a serial task queue, reporting
 * connectivity, resetting bandwidth estimates on a network change, and showing the soft keyboard.
 * A payload of the wrong type for its opcode throws ClassCastException when run.
 */
package app.dispatch4;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.ironsource.adapters.bigo.banner.BigoBannerAdapter;
import com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter;
import com.ironsource.adapters.fyber.banner.FyberBannerAdapter;
import com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter;
import com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.drm.i;
import com.maticoo.sdk.video.exo.drm.k_2;
import com.vungle.ads.internal.session.b_2;
import com.vungle.ads.internal.ui.view.g;
import com.vungle.ads.internal.ui.z;

import app.stream.StateSink;

import java.io.File;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.mraid.MraidSession;
import app.mraid.MraidBridge;

import app.bandwidth.BandwidthListener;
import app.bandwidth.BandwidthMeter;
import app.bandwidth.SampleWindow;

import app.lifecycle.Releasable;

import app.util.NetworkTypeNotifier;
import yf.Util2;

import kg.TaggedDelegate;

import app.ads.SessionHolder;
import app.connectivity.ConnectivityWatcher;
import app.errors.ErrorReporter;
import app.executor.SerialExecutor;
import app.player.SurfaceListener;
import app.ui.UpdateController;
import app.video.SurfaceHost;
import app.web.BridgeHolder;

/**
 * Runs one of several deferred actions on the payload, selected by the opcode.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Any opcode not listed in run(), including negatives, runs the default branch.
     */
    public final int opcode;
    public final Object payload;

    public DispatchRunnable(Object payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // Opcodes 0 to 5, 8 to 10, 12 and 14 each hand the cast payload to one method, and any
            // failure there propagates to whoever runs this Runnable.
            case 0:
                BigoBannerAdapter.a((BigoBannerAdapter) this.payload);
                return;
            case 1:
                b_2.b((File) this.payload);
                return;
            case 2:
                ((e) this.payload).e();
                return;
            case 3:
                z.a(true, (z) this.payload);
                return;
            case 4:
                ChartboostBannerAdapter.a((ChartboostBannerAdapter) this.payload);
                return;
            case 5:
                g.a((g) this.payload);
                return;
            case 6:
                {
                    Releasable releasable = (Releasable) this.payload;
                    // Any failure, including an Error, goes to ErrorReporter instead of
                    // propagating, so the thread running this keeps going.
                    try {
                        releasable.release();
                    } catch (Throwable throwable) {
                        ErrorReporter.report(throwable);
                    }
                    return;
                }
            case 7:
                {
                    Socket socket = (Socket) this.payload;
                    // Close failures, including Errors, are passed to com.bumptech.glide.e.i and
                    // are not rethrown.
                    try {
                        socket.close();
                    } catch (Throwable throwable) {
                        com.bumptech.glide.e.i(throwable);
                    }
                    return;
                }
            case 8:
                ((i) this.payload).c();
                return;
            case 9:
                k_2.a((com.maticoo.sdk.video.exo.drm.e) this.payload);
                return;
            case 10:
                FyberBannerAdapter.b((FyberBannerAdapter) this.payload);
                return;
            case 11:
                {
                    SurfaceHost host = (SurfaceHost) this.payload;
                    Surface surface = host.surface;
                    // Players are detached before the texture and surface are released below, and
                    // only when a surface exists.
                    if (surface != null) {
                        // The cast assumes listeners is a CopyOnWriteArrayList, whose iteration
                        // works on a snapshot, so listeners can be added or removed meanwhile
                        // without ConcurrentModificationException.
                        for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) host.listeners) {
                            listener.player.setVideoOutput(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = host.surfaceTexture;
                    // The texture is released before the surface, and each release is skipped when
                    // its field is null.
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are cleared, so a second run of this opcode finds nothing to
                    // release and does nothing.
                    host.surfaceTexture = null;
                    host.surface = null;
                    return;
                }
            case 12:
                FyberInterstitialAdapter.a((FyberInterstitialAdapter) this.payload);
                return;
            case 13:
                {
                    ConnectivityWatcher watcher = (ConnectivityWatcher) this.payload;
                    StateSink sink = watcher.sink;
                    // getActiveNetwork may return null when there is no default network; that
                    // value is passed on to getNetworkCapabilities and then to
                    // TaggedDelegate.getNetworkTypes, and the result is emitted to the sink.
                    ConnectivityManager manager = (ConnectivityManager) watcher.serviceHolder.service;
                    sink.emit(TaggedDelegate.getNetworkTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())));
                    return;
                }
            case 14:
                FyberRewardedAdapter.b((FyberRewardedAdapter) this.payload);
                return;
            case 15:
                {
                    SerialExecutor serialExecutor = (SerialExecutor) this.payload;
                    Executor executor = serialExecutor.executor;
                    ConcurrentLinkedQueue tasks = serialExecutor.tasks;
                    AtomicBoolean running = serialExecutor.running;
                    // compareAndSet lets only one pass run at a time. If another pass holds the
                    // flag, this run returns without polling, and that pass's finally block
                    // reschedules any leftover work.
                    if (running.compareAndSet(false, true)) {
                        try {
                            // Each pass runs at most one task, so a long queue is drained by a
                            // chain of passes rather than by one loop.
                            Runnable runnable = (Runnable) tasks.poll();
                            if (runnable != null) {
                                runnable.run();
                            }
                        } finally {
                            // The flag is cleared before the emptiness check, so a task queued
                            // during the pass is picked up by the rescheduled pass; finally runs
                            // this even when the task throws.
                            running.set(false);
                            // Schedule the next pass while tasks remain queued.
                            if (!tasks.isEmpty()) {
                                executor.execute(new DispatchRunnable(serialExecutor, 15));
                            }
                        }
                    }
                    return;
                }
            case 16:
                {
                    SessionHolder holder = (SessionHolder) this.payload;
                    try {
                        MraidSession session = holder.session;
                        // A null session skips destroy; in either case the field is cleared
                        // afterwards, even when destroy throws.
                        if (session != null) {
                            session.destroy();
                        }
                    } catch (Throwable throwable) {
                        ErrorReporter.report(throwable);
                    }
                    holder.session = null;
                    return;
                }
            case 17:
                {
                    BridgeHolder holder = (BridgeHolder) this.payload;
                    // Follows the session pattern above: release failures are reported, and bridge
                    // is set to null regardless.
                    try {
                        MraidBridge bridge = (MraidBridge) holder.bridge;
                        if (bridge != null) {
                            bridge.release();
                        }
                    } catch (Throwable throwable) {
                        ErrorReporter.report(throwable);
                    }
                    holder.bridge = null;
                    return;
                }
            case 18:
                {
                    NetworkTypeNotifier notifier = (NetworkTypeNotifier) this.payload;
                    // The listener is read through a reference whose get() can yield null, and in
                    // that case nothing happens.
                    BandwidthListener listener = (BandwidthListener) notifier.listenerRef.get();
                    if (listener != null) {
                        int networkType = notifier.observer.getNetworkType();
                        BandwidthMeter meter = listener.meter;
                        // Every read and write of meter fields below holds the meter's lock.
                        synchronized (meter) {
                            int previousType = meter.networkType;
                            // The meter updates only when it has no type yet (0) or is set to
                            // reset on changes, and also the type differs or no country code is
                            // known. For example, previous 2, new 2, a known country and reset
                            // enabled give no update, while previous 2 and new 5 give one.
                            if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                                    && (previousType != networkType || meter.countryCode == null)) {
                                meter.networkType = networkType;
                                // Types 0, 1 and 8 only record the new type and skip the estimate
                                // reset below.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    // The country code is looked up once and then kept, so later
                                    // network changes reuse it.
                                    if (meter.countryCode == null) {
                                        Context context = meter.context;
                                        int sdkInt = Util2.sdkInt;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The telephony network country is used first. If there is
                                        // no context, no telephony service or an empty ISO, the
                                        // default locale's country is used instead, and both pass
                                        // through e.y.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = com.bumptech.glide.e.y(networkCountryIso);
                                        } else {
                                            countryCode = com.bumptech.glide.e.y(Locale.getDefault().getCountry());
                                        }
                                        meter.countryCode = countryCode;
                                    }
                                    // The estimate restarts from initialBitrateEstimate for the
                                    // new type instead of carrying over the old network's figure.
                                    meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int streamCount = meter.streamCount;
                                    // Elapsed time counts only while a stream is open and is 0
                                    // otherwise. For example, a start of 1000 ms, a now of 1750 ms
                                    // and one stream give 750.
                                    int sampleElapsedMs = streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0;
                                    long sampleBytes = meter.sampleBytesTransferred;
                                    long bitrateEstimate = meter.bitrateEstimate;
                                    // The pending sample is reported with its old byte count but
                                    // the new estimate, before the counters reset.
                                    meter.notifyBandwidthSample(sampleElapsedMs, sampleBytes, bitrateEstimate);
                                    // Counters restart from now, so later samples cover only
                                    // traffic on the new network.
                                    meter.sampleStartTimeMs = elapsedRealtime;
                                    meter.sampleBytesTransferred = 0L;
                                    meter.totalBytesTransferred = 0L;
                                    meter.totalElapsedTimeMs = 0L;
                                    SampleWindow sampleWindow = meter.sampleWindow;
                                    // Clearing the samples and setting sortOrder to -1 and
                                    // nextIndex and totalWeight to 0 drops every trace of the old
                                    // network's samples.
                                    sampleWindow.samples.clear();
                                    sampleWindow.sortOrder = -1;
                                    sampleWindow.nextIndex = 0;
                                    sampleWindow.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    View view = (View) this.payload;
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested
                    // implicitly rather than forced.
                    ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                    return;
                }
            // The default branch only clears updatePosted on the payload, which must be an
            // UpdateController.
            default:
                ((UpdateController) this.payload).updatePosted = false;
                return;
        }
    }
}
