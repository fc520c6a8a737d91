/*
 * A single Runnable type that carries many unrelated small tasks, chosen by the integer kind fixed
 * at construction. run() switches on kind and casts the two untyped slots, target and argument, to
 * whatever that branch expects. The constructors only fill those slots, so each caller must pair a
 * kind with objects of the right types, or run() fails with a ClassCastException. Kinds 2 and 23
 * drain a serial executor's queue through workOnQueue, kind 1 drains a task queue in batches, and
 * the rest forward one callback, message or call, some through the private helpers bindAndRun and
 * closeDetector.
 */
package com.google.common.util.concurrent;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import io.bidmachine.BackendHolder;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.vast.processor.VastAd;

import com.explorestack.protobuf.PanelHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import io.appmetrica.analytics.impl.sp;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Per-kind input such as the callback, executor, queue, counter or session the branch acts on;
     * it is final, so it stays fixed for the object's life.
     */
    public final Object argument;
    /**
     * Selects the branch in run() and toString(). Values 0 to 26 have their own branches; any
     * other value runs the editor branch.
     */
    public final int kind;
    /**
     * Second per-kind slot. It is not final because workOnQueue and the kind-1 loop overwrite it
     * with the task they are about to run.
     */
    public Object target;

    /**
     * Runs the task now if the service is bound, queues it if a bind is in progress, and otherwise
     * queues it and starts a bind. If bindService refuses, binding is reset and every queued task
     * is dropped, so none of them runs.
     */
    private final void bindAndRun() {
        hsdpclient.ConnectionManager connectionManager = (hsdpclient.ConnectionManager) target;
        Runnable runnable = (Runnable) this.argument;
        // Binding takes precedence over an existing service: while binding is true the task is
        // queued even if service is already set.
        if (connectionManager.service != null || connectionManager.binding) {
            if (connectionManager.binding) {
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                }
                ArrayList<Runnable> waiting = connectionManager.pendingTasks;
                // pendingTasks is shared with the connected callback (kind 6), which drains it
                // under this same lock.
                synchronized (waiting) {
                    waiting.add(runnable);
                }
                return;
            }
            runnable.run();
            return;
        }
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
        }
        // The task is queued before bindService, so the connected callback finds it however
        // quickly the connection arrives.
        ArrayList<Runnable> pending = connectionManager.pendingTasks;
        synchronized (pending) {
            pending.add(runnable);
        }
        // Each bind attempt gets a fresh connection object. It is stored, and binding is set true,
        // before bindService, so calls made meanwhile take the queueing path.
        hsdpclient.ServiceConnection serviceConnection = new hsdpclient.ServiceConnection(connectionManager, 0);
        connectionManager.connection = serviceConnection;
        connectionManager.binding = true;
        // A false return means the system will not connect this binding; the code below then gives
        // up on the queued tasks.
        if (connectionManager.context.bindService(connectionManager.intent, serviceConnection, 65)) {
            return;
        }
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
        }
        // binding is reset so that the next call tries to bind again instead of queueing behind a
        // bind that will never complete.
        connectionManager.binding = false;
        ArrayList<Runnable> failed = connectionManager.pendingTasks;
        synchronized (failed) {
            failed.clear();
        }
    }

    // Releases the detector once the last holder has closed it.
    private final void closeDetector() {
        mlcore.CountedHolder countedHolder = (mlcore.CountedHolder) target;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
        // Each close drops one reference. checkState rejects a negative count, so one open
        // followed by two closes gives -1 and throws IllegalStateException.
        int decrementAndGet = countedHolder.refCount.decrementAndGet();
        Preconditions.checkState(decrementAndGet >= 0);
        // Only the close that brings the count to exactly zero tears down the engine and logs a
        // close event; earlier closes just complete the task.
        if (decrementAndGet == 0) {
            // The cast assumes that the counted holder is itself the detector.
            barcodescan.BarcodeDetector barcodeDetector = (barcodescan.BarcodeDetector) countedHolder;
            // Locking the detector keeps teardown and event logging from interleaving with other
            // code synchronized on the same detector.
            synchronized (barcodeDetector) {
                barcodeDetector.engine.zzb();
                // released is set through the class name, so the flag is static and shared by
                // every detector instance.
                barcodescan.BarcodeDetector.released = true;
                zzrd closeEvent = new zzrd();
                // The close event records whether the thick or thin model was in use, along with
                // the converted detector options.
                zzra modelType = barcodeDetector.thickModel ? zzra.TYPE_THICK : zzra.TYPE_THIN;
                zzwp eventLogger = barcodeDetector.logger;
                closeEvent.zze(modelType);
                zzrp optionsProto = new zzrp();
                optionsProto.zzi(barcodescan.ModelHelper.convert(barcodeDetector.options));
                closeEvent.zzg(optionsProto.zzj());
                eventLogger.zzd(zzws.zzf(closeEvent), zzrc.ON_DEVICE_BARCODE_CLOSE);
            }
            // active is cleared only after the synchronized teardown has finished.
            countedHolder.active.set(false);
        }
        zzrr.zza();
        // Every call that passes checkState resolves the completion source with null, whether or
        // not it released the detector.
        completionSource.setResult(null);
    }

    // Drains the executor's queue on this worker and restores the interrupt flag afterwards.
    public void workOnQueue() {
        // Kind 2 and the default branch run the same loop. Kind 2 catches any Exception from a
        // task, while the default branch catches only RuntimeException. An Error escapes both and
        // reaches run(), which resets the state.
        switch (kind) {
            case 2: {
                // hasSetRunning records that this worker has claimed the executor; the claim is
                // made once, on the first pass.
                boolean hasSetRunning = false;
                boolean interruptedDuringTask = false;
                try {
                    while (true) {
                        serialexec.SerialExecutor executor = (serialexec.SerialExecutor) this.argument;
                        synchronized (executor.queue) {
                            if (!hasSetRunning) {
                                // If another worker already holds RUNNING, this one leaves without
                                // touching the queue, so two workers following this path never
                                // drain the same executor at once.
                                if (executor.state == serialexec.WorkerState.RUNNING) {
                                    return;
                                }
                                // runCount grows once per claim, not once per task.
                                executor.runCount += 1L;
                                executor.state = serialexec.WorkerState.RUNNING;
                                hasSetRunning = true;
                            }
                            // An empty queue ends the drain; the switch to IDLE happens inside the
                            // same lock that guarded the poll.
                            if ((target = (Runnable) executor.queue.poll()) == null) {
                                executor.state = serialexec.WorkerState.IDLE;
                                return;
                            }
                        }
                        // Thread.interrupted() clears the flag before each task, so an interrupt
                        // left by one task does not reach the next; the accumulated value is
                        // restored in the finally block.
                        interruptedDuringTask |= Thread.interrupted();
                        try {
                            ((Runnable) target).run();
                        } catch (Exception e) {
                            // A failing task is logged, and the loop moves on to the next task.
                            serialexec.SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + target, e);
                        } finally {
                            // target is cleared after each task so that toString shows the
                            // executor state instead of a task that has finished.
                            target = null;
                        }
                    }
                } finally {
                    // The interrupt is re-asserted on the worker thread if any task left one,
                    // including when the loop exits by exception.
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            default: {
                boolean hasSetRunning = false;
                boolean interruptedDuringTask = false;
                try {
                    while (true) {
                        serialexec.SerialExecutor executor = (serialexec.SerialExecutor) this.argument;
                        synchronized (executor.queue) {
                            if (!hasSetRunning) {
                                if (executor.state == serialexec.WorkerState.RUNNING) {
                                    return;
                                }
                                executor.runCount += 1L;
                                executor.state = serialexec.WorkerState.RUNNING;
                                hasSetRunning = true;
                            }
                            if ((target = (Runnable) executor.queue.poll()) == null) {
                                executor.state = serialexec.WorkerState.IDLE;
                                return;
                            }
                        }
                        interruptedDuringTask |= Thread.interrupted();
                        try {
                            ((Runnable) target).run();
                        } catch (RuntimeException e) {
                            // Only RuntimeException is caught here; any other throwable from the
                            // task leaves the loop.
                            serialexec.SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + target, e);
                        } finally {
                            target = null;
                        }
                    }
                } finally {
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Every branch returns after its own work, so no case falls through into the next kind.
     */
    @Override
    public final void run() {
        Object done;
        switch (this.kind) {
            // Delivers a finished future's outcome to the callback. Futures that support the
            // internal fast path report a failure without building an ExecutionException; other
            // futures are read through getDone.
            case 0:
                FutureCallback futureCallback = (FutureCallback) this.argument;
                Future future = (Future) this.target;
                if (future instanceof com.google.common.util.concurrent.internal.InternalFutureFailureAccess) {
                    Throwable failure = com.google.common.util.concurrent.internal.InternalFutures.tryInternalFastPathGetFailure((com.google.common.util.concurrent.internal.InternalFutureFailureAccess) future);
                    if (failure != null) {
                        futureCallback.onFailure(failure);
                        return;
                    }
                }
                try {
                    done = Futures.getDone(future);
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped so the callback sees the task's own
                    // failure. Any other throwable from getDone, such as a cancellation, is passed
                    // on unchanged.
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    futureCallback.onFailure(th);
                    return;
                }
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself is not routed back to onFailure.
                futureCallback.onSuccess(done);
                return;
            // Runs target, then keeps polling the task queue on this thread. A task's throwable
            // goes to the coroutine exception handler and does not stop the loop.
            case 1:
                try {
                    int count = 0;
                    while (true) {
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable th) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable next = ((taskdispatch.TaskQueue) this.argument).poll();
                        if (next == null) {
                            return;
                        }
                        this.target = next;
                        // Once 16 tasks have run, with the 17th already in target, the worker
                        // offers to yield. If the dispatcher needs a dispatch, this runnable is
                        // dispatched again and the thread returns. count is never reset, so after
                        // the 16th task the check repeats after every later task.
                        if (++count >= 16) {
                            taskdispatch.TaskQueue queue = (taskdispatch.TaskQueue) this.argument;
                            if (taskdispatch.QueueScheduler.isDispatchNeeded(queue.dispatcher, queue)) {
                                taskdispatch.TaskQueue current = (taskdispatch.TaskQueue) this.argument;
                                taskdispatch.QueueScheduler.dispatch(current.dispatcher, current, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Only a throwable from poll or dispatch gets here, since task throwables are
                    // caught inside the loop. It decrements the queue's running-worker count under
                    // workerLock and then rethrows.
                    taskdispatch.TaskQueue taskQueue = (taskdispatch.TaskQueue) this.argument;
                    synchronized (taskQueue.workerLock) {
                        taskdispatch.TaskQueue.runningWorkers.decrementAndGet(taskQueue);
                    }
                    throw th;
                }
            // If an Error escapes the drain, state is forced back to IDLE under the queue lock so
            // that a later worker can claim the executor, and the Error is then rethrown.
            case 2:
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (((serialexec.SerialExecutor) this.argument).queue) {
                        ((serialexec.SerialExecutor) this.argument).state = serialexec.WorkerState.IDLE;
                    }
                    throw e;
                }
            case 3:
                ((panelui.Panel) ((PanelHolder) this.argument).panel).show();
                return;
            // Removes the view only while it is attached, meaning it has a parent. A
            // RuntimeException from removal is logged, and current is cleared either way.
            case 4:
                BackendHolder backendHolder = (BackendHolder) this.target;
                View view = (View) this.argument;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    if (view.getParent() != null) {
                        ((WindowManager) backendHolder.windowManager).removeView(view);
                    }
                } catch (RuntimeException e) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
                }
                backendHolder.current = null;
                return;
            case 5:
                bindAndRun();
                return;
            // Connected callback: turns the binder into the service interface, logs each listener,
            // links the death recipient, then ends binding and runs the tasks that bindAndRun
            // queued.
            case 6:
                hsdpclient.ServiceConnection serviceConnection = (hsdpclient.ServiceConnection) this.target;
                hsdpclient.ConnectionManager connectionManager = (hsdpclient.ConnectionManager) serviceConnection.manager;
                connectionManager.service = (IInterface) connectionManager.binderAdapter.asInterface((IBinder) this.argument);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                // The loop only logs; getClass() on each listener acts as a null check.
                for (hsdpclient.HsdpClient listener : (CopyOnWriteArrayList<hsdpclient.HsdpClient>) connectionManager.listeners) {
                    listener.getClass();
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                int index = 0;
                try {
                    IInterface iInterface = connectionManager.service;
                    if (iInterface == null) {
                        throw null;
                    }
                    iInterface.asBinder().linkToDeath(connectionManager.deathRecipient, 0);
                } catch (RemoteException e) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
                }
                hsdpclient.ConnectionManager boundManager = (hsdpclient.ConnectionManager) serviceConnection.manager;
                // binding is cleared before the drain. The queued tasks then run in order while
                // the pendingTasks lock is held, and the list is cleared afterwards so that none
                // runs twice.
                boundManager.binding = false;
                synchronized (boundManager.pendingTasks) {
                    ArrayList tasks = boundManager.pendingTasks;
                    int size = tasks.size();
                    while (index < size) {
                        Object pendingTask = tasks.get(index);
                        index++;
                        ((Runnable) pendingTask).run();
                    }
                    boundManager.pendingTasks.clear();
                }
                return;
            // Writes the bundle and the client callback into a parcel and sends it through the
            // service proxy; nothing is sent when no service is bound. DeadObjectException is
            // caught first because it is a subclass of RemoteException.
            case 7:
                hsdpclient.HsdpClient hsdpClient = (hsdpclient.HsdpClient) this.target;
                Bundle bundle = (Bundle) this.argument;
                hsdpClient.getClass();
                try {
                    hsdpapi.HsdpService hsdpService = (hsdpapi.HsdpService) hsdpClient.connectionManager.service;
                    if (hsdpService != null) {
                        hsdpclient.ClientCallback clientCallback = hsdpClient.callback;
                        zza proxy = (hsdpapi.HsdpServiceProxy) hsdpService;
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, bundle);
                        zzc.zzd(parcel, clientCallback);
                        proxy.zzb(4, parcel);
                    }
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                }
                return;
            // Maps the error and reports a show failure through the player's process callback; a
            // null callback bundle makes this a no-op.
            case 8:
                app.webbridge.CallbackBundle callbackBundle = (app.webbridge.CallbackBundle) this.target;
                if (callbackBundle != null) {
                    vasterrors.VastError vastError = (vasterrors.VastError) this.argument;
                    ((AdProcessCallback) ((app.ads.PlayerBase) callbackBundle.callback).processCallback).processShowFail(org.slf4j.helpers.ErrorMapper.map(vastError));
                    return;
                }
                return;
            // Passes the loaded ad to the session's activity only while the session still holds an
            // activity reference.
            case 9:
                vastsession.VastSession session = (vastsession.VastSession) this.argument;
                activityrefs.ActivityRef ref = session.activityRef;
                if (ref != null) {
                    VastAd vastAd = (VastAd) this.target;
                    ((io.bidmachine.iab.vast.activity.VastActivity) ref.activity).handleLoaded(session, vastAd, ref.extras);
                    return;
                }
                return;
            // Wraps the load error in a new error with code 5 and the message "Error loading video
            // after showing with <type> - <error>", then hands it to the activity's error handler.
            case 10:
                vastsession.VastSession errorSession = (vastsession.VastSession) this.argument;
                activityrefs.ActivityRef errorRef = errorSession.activityRef;
                if (errorRef != null) {
                    vasterrors.VastError loadError = (vasterrors.VastError) this.target;
                    io.bidmachine.iab.vast.activity.VastActivity vastActivity = (io.bidmachine.iab.vast.activity.VastActivity) errorRef.activity;
                    vastsession.ErrorState errorState = vastActivity.errorState;
                    vasterrors.AdType adType = (vasterrors.AdType) errorRef.adType;
                    StringBuilder message = new StringBuilder("Error loading video after showing with ");
                    message.append(adType);
                    message.append(" - ");
                    message.append(loadError);
                    vastActivity.handleError(errorState, errorSession, new vasterrors.VastError(5, message.toString()));
                    return;
                }
                return;
            // Starts an HTML display ad session for the WebView only when a partner is set and the
            // holder has no session yet, so running this again never replaces a live session. Any
            // throwable is reported, not propagated.
            case 11:
                omsessions.ViewSessionHolder htmlSessionHolder = (omsessions.HtmlSessionHolder) this.argument;
                try {
                    Partner partner = omtracking.OmSdk.partner;
                    if (partner != null && htmlSessionHolder.adSession == null) {
                        htmlSessionHolder.startSession(AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false), AdSessionContext.createHtmlAdSessionContext(partner, (WebView) this.target, "", ""));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    app.errors.ErrorReporter.report(th);
                    return;
                }
            // Registers the view group on an existing session and logs it. With no session nothing
            // happens, unlike kind 17, which keeps the view.
            case 12:
                omsessions.ViewSessionHolder viewSessionHolder = (omsessions.ViewSessionHolder) this.argument;
                try {
                    AdSession adSession = viewSessionHolder.adSession;
                    if (adSession != null) {
                        adSession.registerAdView((ViewGroup) this.target);
                        viewSessionHolder.logEvent("registerView");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    app.errors.ErrorReporter.report(th);
                    return;
                }
            // Countdown: each run decrements the counter that the constructor created, and the
            // task runs once the value is zero or below. With a count of 3, the first two runs do
            // nothing and the third runs the task; any later run also sees a value at or below
            // zero and runs it again.
            case 13:
                if (((AtomicInteger) this.argument).decrementAndGet() <= 0) {
                    ((sp) this.target).run();
                    return;
                }
                return;
            // When bound, the service's version string is parsed as JSON. A failure is reported
            // and, as in the unbound case, the result falls back to ViewTransition(false, "").
            case 14:
                igniteauth.VersionResolver versionResolver = (igniteauth.VersionResolver) this.argument;
                app.event.metadata.ViewTransition result;
                if (versionResolver.isBound()) {
                    try {
                        result = versionparsing.VersionParser.parse(new JSONObject(versionResolver.service.version()));
                    } catch (Exception e) {
                        com.digitalturbine.ignite.authenticator.events.EventReporter.report(com.digitalturbine.ignite.authenticator.events.EventType.ONE_DT_GENERAL_ERROR, e);
                        applogging.AppLog.log("%s: resolveIgniteServiceVersion : unable to resolve version : %s", new Object[]{"IgniteAuthenticationComponent", e.toString()});
                        result = new app.event.metadata.ViewTransition(false, "");
                    }
                    // versionInfo is stored before the callback is posted to the main thread, so
                    // the callback can read the result.
                    versionResolver.versionInfo = result;
                    mainthread.MainThread.handler.post((resultcallbacks.ResultRunnable) this.target);
                    return;
                }
                result = new app.event.metadata.ViewTransition(false, "");
                versionResolver.versionInfo = result;
                mainthread.MainThread.handler.post((resultcallbacks.ResultRunnable) this.target);
                return;
            // Removes the task from the tracker's futures before running it. A throwable from the
            // removal is ignored, so the task still runs.
            case 15:
                futuretracking.Tracker tracker = (futuretracking.Tracker) this.argument;
                Runnable runnable = (Runnable) this.target;
                try {
                    Future removed = (Future) tracker.futures.remove(runnable);
                } catch (Throwable ignored) {
                }
                runnable.run();
                return;
            // Uses the same guarded session start as kind 11, for a different holder type.
            case 16:
                omtracking.AdViewSession htmlAdSession = (omtracking.HtmlAdSession) this.argument;
                try {
                    Partner partner = omtracking.OmSdk.partner;
                    if (partner != null && htmlAdSession.adSession == null) {
                        htmlAdSession.startSession(AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false), AdSessionContext.createHtmlAdSessionContext(partner, (WebView) this.target, "", ""));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    app.errors.ErrorReporter.report(th);
                    return;
                }
            case 17:
                ViewGroup viewGroup = (ViewGroup) this.target;
                try {
                    omtracking.AdViewSession adViewSession = (omtracking.AdViewSession) this.argument;
                    AdSession adSession = adViewSession.adSession;
                    if (adSession != null) {
                        adSession.registerAdView(viewGroup);
                        omtracking.AdViewSession.log("registerAdView");
                        return;
                    } else {
                        // With no session yet, the view is held only weakly, so this pending
                        // reference does not keep the view group in memory.
                        adViewSession.pendingView = new WeakReference<>(viewGroup);
                        return;
                    }
                } catch (Throwable th) {
                    app.errors.ErrorReporter.report(th);
                    return;
                }
            // Kinds 18 to 20 post a message to the player's handler carrying the surface texture,
            // the surface holder or the model, with codes 111, 110 and 107. checkState runs first,
            // and a missing handler drops the request.
            case 18:
                videoplayback.VideoPlayer texturePlayer = (videoplayback.VideoPlayer) this.argument;
                videoplayback.VideoPlayer.checkState(texturePlayer);
                if (videoplayback.VideoPlayer.getHandler(texturePlayer) == null) {
                    return;
                }
                videoplayback.VideoPlayer.getHandler(texturePlayer).obtainMessage(111, (SurfaceTexture) this.target).sendToTarget();
                return;
            case 19:
                videoplayback.VideoPlayer holderPlayer = (videoplayback.VideoPlayer) this.argument;
                videoplayback.VideoPlayer.checkState(holderPlayer);
                if (videoplayback.VideoPlayer.getHandler(holderPlayer) == null) {
                    return;
                }
                videoplayback.VideoPlayer.getHandler(holderPlayer).obtainMessage(110, (SurfaceHolder) this.target).sendToTarget();
                return;
            case 20:
                videoplayback.VideoPlayer modelPlayer = (videoplayback.VideoPlayer) this.argument;
                videoplayback.VideoPlayer.checkState(modelPlayer);
                if (videoplayback.VideoPlayer.getHandler(modelPlayer) == null) {
                    return;
                }
                videoplayback.VideoPlayer.getHandler(modelPlayer).obtainMessage(107, (com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2) this.target).sendToTarget();
                return;
            // Resumes the continuation with Unit through resumeUndispatched, passing the given
            // dispatcher.
            case 21:
                ((kotlinx.coroutines.CancellableContinuation) this.argument).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) this.target, kotlin.Unit.INSTANCE);
                return;
            // Passes the collected signals to the callback as a JSON object string, or as an empty
            // string when the map is empty, so the callback always receives a non-null value.
            case 22:
                signalcallbacks.SignalCallback signalCallback = (signalcallbacks.SignalCallback) this.target;
                HashMap collected = ((signalcollection.SignalHolder) this.argument).signals;
                if (collected.size() > 0) {
                    signalCallback.onSignalsCollected(new JSONObject(collected).toString());
                    return;
                } else {
                    signalCallback.onSignalsCollected("");
                    return;
                }
            // Same as kind 2, except that workOnQueue takes its default branch, which catches only
            // RuntimeException from tasks.
            case 23:
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (((serialexec.SerialExecutor) this.argument).queue) {
                        ((serialexec.SerialExecutor) this.argument).state = serialexec.WorkerState.IDLE;
                    }
                    throw e;
                }
            // Blocks on the reference queue while the tracked set is non-empty. A dequeued
            // reference runs its cleanup only if removing it from its set succeeds, so no cleanup
            // runs twice. An interrupt while waiting is ignored, and the loop checks the set
            // again.
            case 24:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                while (!((Set) this.argument).isEmpty()) {
                    try {
                        mlcore.CleanupRef cleanupRef = (mlcore.CleanupRef) referenceQueue.remove();
                        if (cleanupRef.refs.remove(cleanupRef)) {
                            cleanupRef.clear();
                            cleanupRef.cleanup.run();
                        } else {
                            continue;
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            // Runs the callable and settles the completion source. An MlTaskException passes
            // through unchanged, and any other Exception is wrapped in one with a generic message.
            case 25:
                Callable callable = (Callable) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
                Object callResult;
                try {
                    callResult = callable.call();
                } catch (mlerrors.MlTaskException e) {
                    completionSource.setException(e);
                    return;
                } catch (Exception e) {
                    completionSource.setException(new mlerrors.MlTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                completionSource.setResult(callResult);
                return;
            case 26:
                closeDetector();
                return;
            // Runs the task while the editor is claimed for the current thread. checkState
            // requires that no thread owns it yet, so a nested or concurrent run throws
            // IllegalStateException. On both normal and failing exits the owner is reset and
            // onRunFinished is called.
            default:
                editing.Editor editor = (editing.Editor) this.target;
                Preconditions.checkState(((AtomicReference) editor.owner).getAndSet(Thread.currentThread()) == null);
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                } catch (Throwable th) {
                    try {
                        ((AtomicReference) editor.owner).set(null);
                        editor.onRunFinished();
                    } catch (Throwable suppressed) {
                        // A failure during the reset is attached as suppressed, so the task's own
                        // throwable is the one rethrown.
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                ((AtomicReference) editor.owner).set(null);
                editor.onRunFinished();
                return;
        }
    }

    /**
     * Kind 0 describes its callback through toStringHelper. Kinds 2 and 23 describe the serial
     * worker: the running task while target is set, otherwise the executor state. Every other kind
     * uses the default Object text.
     */
    @Override
    public String toString() {
        int i = this.kind;
        if (i != 0) {
            if (i != 2) {
                if (i != 23) {
                    return super.toString();
                }
            } else {
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + ((serialexec.SerialExecutor) this.argument).state + "}";
            }
        }
        if (i != 0) {
            Runnable serialTask = (Runnable) this.target;
            if (serialTask != null) {
                return "SequentialExecutorWorker{running=" + serialTask + "}";
            }
            return "SequentialExecutorWorker{state=" + ((serialexec.SerialExecutor) this.argument).state + "}";
        }
        FutureCallback callback = (FutureCallback) this.argument;
        return com.google.common.base.MoreObjects.toStringHelper(DispatchRunnable.class.getSimpleName()).addValue(callback).toString();
    }

    /**
     * Kind 13 countdown: the task runs on the count-th run, and a count of 0 or less makes it run
     * on the first.
     */
    public DispatchRunnable(int count, sp task) {
        this.kind = 13;
        this.target = task;
        this.argument = new AtomicInteger(count);
    }

    /**
     * Kind 8: argument holds the error to report, and target holds the bundle whose callback
     * receives it.
     */
    public DispatchRunnable(vastsession.VastSession vastSession, app.webbridge.CallbackBundle callbackBundle, vasterrors.VastError vastError) {
        this.kind = 8;
        this.target = callbackBundle;
        this.argument = vastError;
    }

    /**
     * target starts null; for kinds 2 and 23 it later holds the task that workOnQueue is running.
     */
    public DispatchRunnable(Executor executor, int kind) {
        this.kind = kind;
        this.argument = executor;
    }

    /**
     * Fills the same slots as the three-argument constructor, with argument given before target.
     */
    public DispatchRunnable(Object argument, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
