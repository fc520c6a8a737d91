/*
 * Each instance plays one role, chosen by the constructor used and the type code, and forwards
 * every callback to the delegate object cast to the type that role expects. The roles cover
 * several jobs: DASH manifest loading (start, completion with stale-manifest reloads and clock
 * sync, error retry choice, cancel), ad listener forwarding, network config access, and ad phase
 * completion and failure. Other roles handle Flutter channel setup and accessibility messages,
 * pointer icon lookup, pooled entry release and track group assembly. Apart from toString and the
 * constructors, no method checks type, so calling one on an instance whose delegate holds another
 * type throws ClassCastException. Constructors set the delegate, except the keyboard and scribe
 * constructors, which leave it null.
 */
package app.versions;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityEvent;

import androidx.media3.common.C;
import app.ads.ActionConsumer;
import app.ads.AdPhaseCoordinator;
import app.ads.PhaseListener;
import app.ads.ProbeTask;

import app.ads2.StaleManifestError;

import app.adstate.AdLoadState;
import app.adstate.AdStatus;

import app.analytics.DefaultEventLogger;
import app.analytics.EventLogger;

import app.audio.AudioEventDispatcher;
import app.audio.AudioEventTask;
import app.audio.AudioRenderer;

import app.log.LogSource;

import app.channel.ChannelHandler;

import app.common.Assertions;
import app.common.Util2;

import app.core.ActionHolder;

import app.crash.SessionFileProvider;

import app.cursor.CursorMap;
import app.cursor.PointerIconTarget;

import app.dash.DashSource;
import app.dash.IsoTimeParser;

import app.datasource.BlockedRequestException;
import app.datasource.DataSourceError;
import app.datasource.RequestSpec;

import kg.TaggedDelegate;

import app.display.AdTask;
import app.display.DisplayedAd;

import io.flutter.plugin.common.BinaryMessenger;

import app.model.ElementError;

import app.format.ManifestParseException;
import app.format.TrackGroup;

import app.fragment.FragmentEntry;
import app.fragment.FragmentListener;

import app.handler.ReportAction;

import app.ads2.LazyProvider;

import app.loader.LoadCallback;
import app.loader.Loadable;
import app.loader.LoaderActions;
import app.loader.ParsedLoadable;
import app.loader.UnexpectedLoadException;

import app.manifest.StreamManifest;

import app.media.util.CoroutineIntrinsics;

import app.mraid.MraidListener;
import app.mraid.MraidState;

import app.os.MainHandlerCallback;

import app.parse.XsDateTimeParser;

import app.period.PeriodGroup;
import app.period.StreamWrapper;

import app.plugin.PluginHandler;

import app.pool.PoolEntry;

import app.report.ExitRecord;

import app.retry.RetryAction;

import app.service.ServiceController;
import app.service.ServiceControllerHolder;

import app.support.SharedHelper;

import app.session.Disposable;
import app.session.ResourcePair;

import app.source.ContinueLoadingCallback;
import app.source.LoadEvent;
import app.source.SequenceLoader;
import app.source.TrackGroupList;

import app.messaging.JsonMethodCodec;
import app.stream.JsonCodec;
import app.messaging.MessageHandler;
import app.messaging.Reply;
import app.stream.MethodChannel;
import app.messaging.StandardMethodCodec;

import app.text.CharTable;

import app.timing.TimingDescriptor;

import app.util.MultiTypeHolder;

import app.util2.Codec;
import app.util2.JsonUtils;
import app.util2.MainThread2;

import app.view.HostView;

import com.google.firebase.crashlytics.ndk.f;

import handlers.AdError2;

import io.bidmachine.AdListener;
import io.bidmachine.AdView;
import io.bidmachine.AdsFormat;
import io.bidmachine.IAd;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.ViewAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConfigAdapter implements PhaseListener, SessionFileProvider, FragmentListener, ReportAction, LoadCallback, MessageHandler, LazyProvider, ContinueLoadingCallback, AdListener, NetworkConfigParams, MraidListener, Disposable {
    public static volatile ConfigAdapter sInstance;
    public static ConfigAdapter sCachedInstance;
    /**
     * Role code fixed at construction; toString reads it, and the single-int and messenger-and-int
     * constructors switch on it to pick the delegate.
     */
    public final int type;
    /**
     * Object that every callback casts to its expected type; which type it holds depends on the
     * constructor.
     */
    public Object delegate;

    public ConfigAdapter(int type, boolean flag) {
        super();
        this.type = type;
    }

    // Digits, '#' and '*'.
    public static boolean isDtmfChar(int c) {
        // Tests raw int codes, so any other value, including letters and negative ints, gives
        // false.
        return (48 <= c && c <= 57) || c == 35 || c == 42;
    }

    @Override
    public final void dispose() {
        // Expects a ResourcePair; its first element is closed before its second is stopped.
        ResourcePair pair = (ResourcePair)this.delegate;
        Codec.close(pair.first);
        Codec.stop(pair.second);
    }

    @Override
    public final File getFourthFile() {
        return ((f)this.delegate).e;
    }

    @Override
    public final ExitRecord getExitRecord() {
        // Returns null when the delegate has no holder set; otherwise the holder's delegate is
        // cast to ExitRecord.
        ActionHolder holder = ((f)this.delegate).a;
        if(holder == null) {
            return null;
        }
        return (ExitRecord)holder.delegate;
    }

    @Override
    public final File getHolderFile() {
        // Reads the holder's primary value as a File; the holder must be set here, since a null
        // holder throws NullPointerException.
        return (File)((f)this.delegate).a.primary;
    }

    @Override
    public final File getThirdFile() {
        return ((f)this.delegate).d;
    }

    @Override
    public final File getFifthFile() {
        return ((f)this.delegate).f;
    }

    @Override
    public final void onLoadCompleted(Loadable task, long nowMs, long durationMs) {
        // Reports the finished load, then either schedules a reload for a stale or out-of-sync
        // dynamic manifest or adopts the new manifest, syncing the clock first when needed.
        ParsedLoadable loadable = (ParsedLoadable)task;
        DashSource source = (DashSource)this.delegate;
        Object idLock = LoadEvent.ID_LOCK;
        long taskId = loadable.taskId;
        Uri lastUri = loadable.source.lastUri;
        LoadEvent event = new LoadEvent(durationMs);
        source.loadErrorPolicy.getClass();
        source.eventDispatcher.loadCompleted(event, loadable.type, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET);
        StreamManifest newManifest = (StreamManifest)loadable.result;
        StreamManifest oldManifest = source.manifest;
        // A first load has no old manifest, so no periods count as removed.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.periods.size();
        long newStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriods;
        // Counts the old periods that start before the new manifest's first period; e.g. old
        // starts 0, 10000 and 20000 ms with a new start of 10000 give removedPeriods = 1.
        for(removedPeriods = 0; removedPeriods < oldPeriodCount && source.manifest.getPeriod(removedPeriods).startMs < newStartMs; ++removedPeriods) {
        }
        staleCheck: {
            if(newManifest.dynamic) {
                // Out of sync when the old periods left after the removed ones outnumber the new
                // periods; e.g. 3 old, 1 removed and 1 new gives 2 > 1.
                if(oldPeriodCount - removedPeriods > newManifest.periods.size()) {
                    Assertions.warn("DashMediaSource", "Loaded out of sync manifest");
                }
                else {
                    long expiredPublishTimeUs = source.expiredPublishTimeUs;
                    // publishTimeMs is scaled to microseconds before the comparison; an unset
                    // expiry or a strictly newer publish time accepts the manifest and resets the
                    // stale counter.
                    if(expiredPublishTimeUs == C.TIME_UNSET || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                        source.staleReloadCount = 0;
                        break staleCheck;
                    }
                    Assertions.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredPublishTimeUs);
                }
                // Reload after a delay until the retry limit is reached.
                if(source.staleReloadCount++ < source.loadErrorPolicy.minRetryCount(loadable.type)) {
                    // The counter is post-incremented, so with minRetryCount 3 the first three
                    // rejected loads (counts 0, 1, 2) schedule refreshTask, and the fourth sets
                    // StaleManifestError instead; the delay is derived from the new count.
                    long delayMs = androidx.core.content.a_2.C(source.staleReloadCount, 1, 1000, 5000);
                    source.handler.postDelayed(source.refreshTask, delayMs);
                    return;
                }
                source.fatalError = new StaleManifestError();
                return;
            }
        }
        // This point is reached only for a static manifest or a dynamic one that passed the stale
        // check.
        source.manifest = newManifest;
        // Clears the pending flag for a static manifest and leaves it unchanged for a dynamic one.
        source.manifestLoadPending &= newManifest.dynamic;
        // The load is taken to have started durationMs before nowMs; e.g. now 5000 and duration
        // 200 give loadStartMs 4800.
        source.loadStartMs = nowMs - durationMs;
        source.loadEndMs = nowMs;
        // Accumulates, across reloads, how many leading periods have been dropped.
        source.periodIdOffset += removedPeriods;
        // The manifestUri check and its update happen as one step under manifestUriLock.
        synchronized(source.manifestUriLock) {
            // Reference comparison: the URI is replaced only if this load used the current
            // manifestUri object, so a URI set meanwhile is kept. The manifest's own location
            // wins; otherwise the data source's last URI is used.
            if(loadable.spec.uri == source.manifestUri) {
                Uri location = source.manifest.location;
                source.manifestUri = location == null ? loadable.source.lastUri : location;
            }
        }
        StreamManifest manifest = source.manifest;
        // Clock sync happens only for dynamic manifests while clockOffsetMs is unset; in every
        // other case the manifest is processed at once.
        if(manifest.dynamic && source.clockOffsetMs == C.TIME_UNSET) {
            TimingDescriptor timing = manifest.utcTiming;
            if(timing != null) {
                String scheme = timing.schemeIdUri;
                // Direct schemes carry the time in the value and are handled below; HTTP ISO and
                // xs:date schemes load it with a matching parser; NTP uses the fallback sync; any
                // other scheme reports an error. None of these branches calls processManifest
                // here.
                if(!Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") && !Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    if(Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                        source.loadTiming(timing, new IsoTimeParser());
                        return;
                    }
                    if(Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                        source.loadTiming(timing, new XsDateTimeParser());
                        return;
                    }
                    if(Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                        source.syncClockFallback();
                        return;
                    }
                    source.onClockSyncError(new IOException("Unsupported UTC timing scheme"));
                    return;
                }

                try {
                    // The offset is the server time minus the local load end; e.g. a parsed
                    // 1,000,500 ms and loadEndMs 1,000,000 give 500.
                    source.clockOffsetMs = Util2.parseXsDateTime(timing.value) - source.loadEndMs;
                    source.processManifest(true);
                }
                catch(ManifestParseException parseException) {
                    // A value that fails to parse is reported as a clock sync error, and the
                    // manifest is not processed.
                    source.onClockSyncError(parseException);
                }
                return;
            }
            // No timing element, so the fallback clock sync is used.
            source.syncClockFallback();
            return;
        }
        source.processManifest(true);
    }

    @Override
    public final Object get() {
        // Each call wraps whatever the delegate provider returns in a new holder.
        ServiceController controller = (ServiceController)((LazyProvider)this.delegate).get();
        return new ServiceControllerHolder(controller);
    }

    @Override
    public final String getFromNetworkParams(String s) {
        // Looks up one network parameter by key; the value is cast to String.
        return (String)((NetworkConfig)this.delegate).networkParams.get(s);
    }

    @Override
    public final File getSecondFile() {
        return ((f)this.delegate).c;
    }

    @Override
    public final RetryAction onLoadError(Loadable task, long nowMs, long durationMs, IOException error, int errorCount) {
        // Decides whether a failed manifest load is retried, reports the error with that decision
        // and returns the chosen action.
        ParsedLoadable loadable = (ParsedLoadable)task;
        DashSource source = (DashSource)this.delegate;
        Object idLock = LoadEvent.ID_LOCK;
        long taskId = loadable.taskId;
        Uri lastUri = loadable.source.lastUri;
        LoadEvent event = new LoadEvent(durationMs);
        int loadType = loadable.type;
        source.loadErrorPolicy.getClass();
        long retryDelayMs;
        computeDelay: {
            // Errors that are not worth retrying leave the delay unset.
            if(!(error instanceof ManifestParseException) && !(error instanceof FileNotFoundException) && !(error instanceof BlockedRequestException) && !(error instanceof UnexpectedLoadException)) {
                int defaultReason = DataSourceError.DEFAULT_REASON;
                // Walks the cause chain starting from the error itself; a DataSourceError with
                // reason 2008 anywhere in it blocks the retry, and reaching the end of the chain
                // without one gives a delay derived from errorCount.
                Throwable cause = error;
                while(true) {
                    if(cause == null) {
                        retryDelayMs = androidx.core.content.a_2.C(errorCount, 1, 1000, 5000);
                        break computeDelay;
                    }

                    if(cause instanceof DataSourceError && ((DataSourceError)cause).reason == 2008) {
                        break;
                    }

                    cause = cause.getCause();
                }
            }
            // Reached for the excluded exception types and for reason 2008; TIME_UNSET here means
            // no retry.
            retryDelayMs = C.TIME_UNSET;
        }

        // TIME_UNSET maps to NO_RETRY; any other delay becomes a new RetryAction carrying it.
        RetryAction action = retryDelayMs == C.TIME_UNSET ? LoaderActions.NO_RETRY : new RetryAction(0, retryDelayMs, false);
        // The last argument is true when no retry will follow.
        source.eventDispatcher.loadError(event, loadType, error, !action.isRetry());
        return action;
    }

    @Override
    public final void onMessage(Object arguments, Reply result) {
        // Handles accessibility messages; every path that completes replies null, including when
        // no bridge target is set.
        SharedHelper helper = (SharedHelper)this.delegate;
        io.flutter.view.a_2 bridge = (io.flutter.view.a_2)helper.target;
        if(bridge == null) {
            result.reply(null);
            return;
        }

        // Expects a map with a non-null "type", since a switch on a null String throws
        // NullPointerException; "announce" and "tooltip" also read a "data" map.
        Map message = (HashMap)arguments;
        String type = (String)message.get("type");
        Map data = (HashMap)message.get("data");
        switch(type) {
            case "announce": {
                String text = (String)data.get("message");
                if(text != null) {
                    io.flutter.view.a_2 announcer = (io.flutter.view.a_2)helper.target;
                    // From API 36 a deprecation warning is logged, but the announcement is still
                    // made.
                    if(Build.VERSION.SDK_INT >= 36) {
                        announcer.getClass();
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }

                    ((io.flutter.view.l_2)announcer.a).a.announceForAccessibility(text);
                }

                break;
            }
            case "focus": {
                // focus, longPress and tap each pass the node id with their own action code; a
                // missing nodeId sends nothing.
                Integer nodeId = (Integer)message.get("nodeId");
                if(nodeId != null) {
                    io.flutter.view.a_2 target = (io.flutter.view.a_2)helper.target;
                    ((io.flutter.view.l_2)target.a).h(nodeId.intValue(), 8);
                }

                break;
            }
            case "longPress": {
                Integer nodeId = (Integer)message.get("nodeId");
                if(nodeId != null) {
                    io.flutter.view.a_2 target = (io.flutter.view.a_2)helper.target;
                    ((io.flutter.view.l_2)target.a).h(nodeId.intValue(), 2);
                }

                break;
            }
            case "tap": {
                Integer nodeId = (Integer)message.get("nodeId");
                if(nodeId != null) {
                    io.flutter.view.a_2 target = (io.flutter.view.a_2)helper.target;
                    ((io.flutter.view.l_2)target.a).h(nodeId.intValue(), 1);
                }

                break;
            }
            case "tooltip": {
                String tooltip = (String)data.get("message");
                if(tooltip != null) {
                    io.flutter.view.l_2 view = (io.flutter.view.l_2)((io.flutter.view.a_2)helper.target).a;
                    // From API 28 no tooltip event is sent; the switch ends and the null reply
                    // still goes out.
                    if(Build.VERSION.SDK_INT >= 28) {
                        break;
                    }
                    AccessibilityEvent accessibilityEvent = view.e(0, 0x20);
                    // The tooltip text is added to the event before the event is handed back to
                    // the view.
                    accessibilityEvent.getText().add(tooltip);
                    view.i(accessibilityEvent);
                }
            }
        }

        result.reply(null);
    }

    @Override
    public final void onLoadCanceled(Loadable task, long nowMs, long durationMs, boolean released) {
        ParsedLoadable loadable = (ParsedLoadable)task;
        DashSource source = (DashSource)this.delegate;
        // Hands the cancellation to the source together with the load's duration.
        source.onManifestLoadCanceled(loadable, durationMs);
    }

    @Override
    public final File getFirstFile() {
        return ((f)this.delegate).b;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceLoader loader) {
        StreamWrapper wrapper = (StreamWrapper)loader;
        PeriodGroup group = (PeriodGroup)this.delegate;
        // Forwards the request with the PeriodGroup itself as the source, not the wrapper that
        // asked.
        group.callback.onContinueLoadingRequested(group);
    }

    /**
     * Passes "clx", "_ae" and the bundle to the delegate, which must be a DefaultEventLogger.
     */
    @Override
    public final void report(Bundle bundle) {
        ((DefaultEventLogger)((EventLogger)this.delegate)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Map obtainNetworkMediationConfigs(String... networks) {
        // Null or empty input gives null rather than an empty map.
        if(networks != null && networks.length != 0) {
            List networkList = Arrays.asList(networks);
            return this.buildMediationConfigs(networkList);
        }

        return null;
    }

    @Override
    public final Map obtainNetworkParams() {
        // Returns a copy, so changes by the caller leave the stored params untouched.
        return new HashMap(((NetworkConfig)this.delegate).networkParams);
    }

    @Override
    public final void onAdClicked(IAd ad) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        // Each ad callback forwards to the external listener, when one is set, passing the AdView
        // instead of the ad that fired.
        if(adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public final void onAdExpired(IAd ad) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        if(adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    @Override
    public final void onAdImpression(IAd ad) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        if(adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public final void onAdLoadFailed(IAd ad, AdError2 adError) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        if(adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, adError);
        }
    }

    @Override
    public final void onAdLoaded(IAd ad) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        if(adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }

        // Show is triggered after every successful load, whether or not a listener is set.
        adView.performShow();
    }

    @Override
    public final void onAdShowFailed(IAd ad, AdError2 adError) {
        ViewAd viewAd = (ViewAd)ad;
        AdView adView = (AdView)this.delegate;
        if(adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, adError);
        }
    }

    @Override
    public final String removeFromNetworkParams(String s) {
        // Returns the removed value cast to String.
        return (String)((NetworkConfig)this.delegate).networkParams.remove(s);
    }

    /**
     * Builds a map from names to prepared-config lists. Null configs and configs that prepare to
     * null are skipped, a name is included only with at least one prepared config, and the result
     * is null when no name qualifies. E.g. names [a, b] where only b has a preparable config give
     * {b=[...]}, and a repeated name is prepared again and replaces its earlier entry.
     */
    public final HashMap buildMediationConfigs(List networks) {
        NetworkConfig networkConfig = (NetworkConfig)this.delegate;
        HashMap result = null;
        for(Object network: networks) {
            String name = (String)network;
            ArrayList prepared = null;
            List configs = (List)networkConfig.typedMediationConfigs.get(name);
            if(configs != null) {
                ArrayList collected = null;
                for(int index = 0; index < configs.size(); ++index) {
                    Map config = (Map)configs.get(index);
                    Map preparedConfig = config == null ? null : networkConfig.prepareTypedMediationConfig(config);
                    if(preparedConfig != null) {
                        if(collected == null) {
                            collected = new ArrayList();
                        }

                        collected.add(preparedConfig);
                    }
                }

                prepared = collected;
            }

            if(prepared != null) {
                if(result == null) {
                    result = new HashMap();
                }

                result.put(name, prepared);
            }
        }

        return result;
    }

    @Override
    public final void onPhaseReady(ProbeTask task) {
        AdPhaseCoordinator coordinator = (AdPhaseCoordinator)this.delegate;
        CoroutineIntrinsics.log(coordinator.logSource, false, "onAdPhaseLoaded (%s)", task);
        // Stops at the first task whose load state is incomplete; only when all are complete does
        // loading finish, and the listener hears onAdLoaded only if completeLoad(true) returns
        // true.
        Iterator iterator = coordinator.tasks.iterator();
        while(true) {
            if(iterator.hasNext()) {
                Object next = iterator.next();
                if(((ProbeTask)next).loadState.isComplete(true)) {
                    continue;
                }
            }
            else {
                coordinator.finishLoading();
                AdLoadState state = coordinator.state;
                if(state.completeLoad(true)) {
                    coordinator.listener.onAdLoaded(coordinator);
                }

                return;
            }

            // Reached when an incomplete task is found, ending the check without finishing the
            // load.
            break;
        }
    }

    /**
     * Maps a cursor kind name to a system pointer icon and sets it on the target, which must also
     * be a HostView.
     */
    public final void updatePointerIcon(String kind) {
        PointerIconTarget target = (PointerIconTarget)((ChannelHandler)this.delegate).primary;
        Integer basic = 1000;
        // The name table is built on the first call and kept in the static
        // ChannelHandler.eventLogger for later calls.
        if(ChannelHandler.eventLogger == null) {
            CursorMap cursors = new CursorMap(0);
            cursors.put("alias", 1010);
            Integer allScroll = 1013;
            cursors.put("allScroll", allScroll);
            cursors.put("basic", basic);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer forbidden = 1012;
            cursors.put("forbidden", forbidden);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            // Several names share one value: move with allScroll, noDrop with forbidden, and the
            // resize directions with four shared values.
            cursors.put("move", allScroll);
            cursors.put("none", 0);
            cursors.put("noDrop", forbidden);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer horizontal = 1014;
            cursors.put("resizeColumn", horizontal);
            Integer vertical = 1015;
            cursors.put("resizeDown", vertical);
            Integer upRightDiagonal = 1016;
            cursors.put("resizeDownLeft", upRightDiagonal);
            Integer upLeftDiagonal = 1017;
            cursors.put("resizeDownRight", upLeftDiagonal);
            cursors.put("resizeLeft", horizontal);
            cursors.put("resizeLeftRight", horizontal);
            cursors.put("resizeRight", horizontal);
            cursors.put("resizeRow", vertical);
            cursors.put("resizeUp", vertical);
            cursors.put("resizeUpDown", vertical);
            cursors.put("resizeUpLeft", upLeftDiagonal);
            cursors.put("resizeUpRight", upRightDiagonal);
            cursors.put("resizeUpLeftDownRight", upLeftDiagonal);
            cursors.put("resizeUpRightDownLeft", upRightDiagonal);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            ChannelHandler.eventLogger = cursors;
        }
        // Unknown kinds fall back to basic; e.g. "missing" gives 1000.
        int iconType = (Integer)ChannelHandler.eventLogger.getOrDefault(kind, basic);
        target.setPointerIcon(PointerIcon.getSystemIcon(((HostView)target).getContext(), iconType));
    }

    public final void onAudioSinkError(Exception se) {
        Assertions.error("MediaCodecAudioRenderer", "Audio sink error", se);
        // The error is always logged, but it is posted as an AudioEventTask with code 8 only when
        // the dispatcher has a handler.
        AudioEventDispatcher dispatcher = ((AudioRenderer)this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if(handler != null) {
            handler.post(new AudioEventTask(dispatcher, se, 8));
        }
    }

    @Override
    public final String toString() {
        // Only type 4 adds its FragmentEntry to the text.
        switch(this.type) {
            case 4: {
                return super.toString() + "{fragment=" + ((FragmentEntry)this.delegate) + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final void onPhaseFailed(ProbeTask task, ElementError loadError) {
        // The failed task is logged, run through an ActionConsumer and has its controller
        // destroyed before the load state decides what else to report.
        AdPhaseCoordinator coordinator = (AdPhaseCoordinator)this.delegate;
        LogSource logger = coordinator.logSource;
        TaggedDelegate listener = coordinator.listener;
        CoroutineIntrinsics.log(logger, true, "onAdPhaseFailToLoad (%s) - %s", task, loadError);
        CoroutineIntrinsics.log(coordinator.logSource, false, "removeAndDestroyAdPhaseController (%s)", task);
        JsonUtils.executeIfNotNull(task, new ActionConsumer(coordinator, 1));
        coordinator.destroyController(task);
        AdLoadState state = coordinator.state;
        // While the state is active: if the ad was already shown, a load-after-show error is
        // reported and the coordinator destroyed; otherwise the state is marked expired.
        if(state.isActive()) {
            if(state.shown.get()) {
                ElementError afterShowError = new ElementError("Fail to load after show (CacheType - " + coordinator.settings.cacheType + ") - " + loadError);
                JsonUtils.executeIfNotNull(afterShowError, new ActionConsumer(coordinator, task));
                coordinator.destroy();
                return;
            }

            // compareAndSet lets only the first failure mark the state expired and go on to notify
            // the displayed ad.
            boolean expired = state.expired.compareAndSet(false, true);
            if(expired) {
                state.setStatus(AdStatus.Expired);
            }

            if(expired) {
                listener.getClass();
                // The displayed ad is held weakly; if it has been collected, nothing more is done.
                DisplayedAd displayedAd = (DisplayedAd)((WeakReference)listener.target).get();
                if(displayedAd != null) {
                    AdLoadState adState = displayedAd.loadState;
                    boolean adExpired = adState.expired.compareAndSet(false, true);
                    if(adExpired) {
                        adState.setStatus(AdStatus.Expired);
                    }

                    if(adExpired) {
                        CoroutineIntrinsics.log(displayedAd.logger, false, "notifyAdExpired");
                        MainThread2.post(new AdTask(displayedAd, 0));
                    }
                }
            }

            return;
        }

        // An inactive state reports the failure only if completeLoad(false) returns true.
        if(state.completeLoad(false)) {
            listener.onAdFailToLoad(coordinator, loadError);
        }
    }

    public final void buildTrackGroups() {
        PeriodGroup group = (PeriodGroup)this.delegate;
        // Counts down pending prepares; every call before the count reaches zero returns without
        // building anything.
        int remaining = group.pendingPrepareCount - 1;
        group.pendingPrepareCount = remaining;
        if(remaining > 0) {
            return;
        }

        StreamWrapper[] wrappers = group.wrappers;
        // The first pass sizes the output array, and the second copies the groups in wrapper
        // order; e.g. wrappers with 2 and 3 groups fill indices 0-1 and then 2-4.
        int total = 0;
        for(StreamWrapper wrapper: wrappers) {
            wrapper.assertPrepared();
            total += wrapper.trackGroups.length;
        }

        TrackGroup[] trackGroups = new TrackGroup[total];
        StreamWrapper[] allWrappers = group.wrappers;
        int outIndex = 0;
        for(StreamWrapper wrapper: allWrappers) {
            wrapper.assertPrepared();
            int count = wrapper.trackGroups.length;
            int index = 0;
            while(index < count) {
                wrapper.assertPrepared();
                trackGroups[outIndex] = wrapper.trackGroups.get(index);
                index++;
                outIndex++;
            }
        }

        group.trackGroups = new TrackGroupList(trackGroups);
        // The callback runs only after trackGroups has been assigned.
        group.callback.onPrepared(group);
    }

    /**
     * Clears key and value so a pooled entry keeps no references, then returns it to the deque;
     * synchronized because ArrayDeque is not thread-safe.
     */
    public final synchronized void release(PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        ((ArrayDeque)this.delegate).offer(entry);
    }

    /**
     * Stores the given delegate as is; the role follows from type.
     */
    public ConfigAdapter(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    public ConfigAdapter(int type) {
        this.type = type;
        // Type 1 creates the deque used by release, 17 a plain Object plus a main-looper Handler
        // that is not kept, 26 an MraidState, and every other type a HashSet.
        switch(type) {
            case 1: {
                char[] chars = CharTable.CHARS;
                this.delegate = new ArrayDeque(0);
                return;
            }
            case 17: {
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new MainHandlerCallback(this, 1));
                return;
            }
            case 26: {
                this.delegate = new MraidState();
                return;
            }
            default: {
                this.delegate = new HashSet();
            }
        }
    }

    @Override
    public final EnumMap obtainNetworkMediationConfigs(AdsFormat... formats) {
        // Null or empty formats, or no prepared configs, give null. Formats become remote names,
        // configs are built for those names, and each key is mapped back through byRemoteName,
        // dropping any name it does not resolve.
        if(formats != null && formats.length != 0) {
            ArrayList remoteNames = new ArrayList();
            for(int index = 0; index < formats.length; ++index) {
                AdsFormat format = formats[index];
                remoteNames.add(format.getRemoteName());
            }

            Map configs = this.buildMediationConfigs(remoteNames);
            if(configs != null) {
                EnumMap byFormat = new EnumMap(AdsFormat.class);
                for(Object entry: configs.entrySet()) {
                    AdsFormat format = AdsFormat.byRemoteName(((String)((Map.Entry)entry).getKey()));
                    if(format != null) {
                        byFormat.put(format, ((List)((Map.Entry)entry).getValue()));
                    }
                }

                return byFormat;
            }
        }

        return null;
    }

    @Override
    public final void onLoadStarted(Loadable task, long nowMs, long durationMs, int retryCount) {
        LoadEvent event;
        ParsedLoadable loadable = (ParsedLoadable)task;
        DashSource source = (DashSource)this.delegate;
        // A first attempt builds the event from the request spec; a retry builds it from the
        // elapsed duration.
        if(retryCount == 0) {
            Object idLock = LoadEvent.ID_LOCK;
            long taskId = loadable.taskId;
            RequestSpec spec = loadable.spec;
            event = new LoadEvent(spec);
        }
        else {
            Object idLock = LoadEvent.ID_LOCK;
            long taskId = loadable.taskId;
            Uri lastUri = loadable.source.lastUri;
            event = new LoadEvent(durationMs);
        }

        source.eventDispatcher.loadStarted(event, loadable.type, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET, retryCount);
    }

    /**
     * Registers a ChannelHandler on the "flutter/keyboard" channel with the standard codec;
     * delegate stays null.
     */
    public ConfigAdapter(BinaryMessenger messenger) {
        this.type = 12;
        ChannelHandler channelHandler = new ChannelHandler(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(channelHandler);
    }

    public ConfigAdapter(ArrayList list) {
        this.type = 29;
        // Stores a read-only view, so later changes to the passed list still show through it.
        this.delegate = Collections.unmodifiableList(list);
    }

    public ConfigAdapter(BinaryMessenger messenger, int type) {
        this.type = type;
        // Type 14 wraps the "flutter/system" channel with the JSON codec; any other type registers
        // a PluginHandler on "flutter/scribe" with the JSON method codec and leaves delegate null.
        switch(type) {
            case 14: {
                this.delegate = new MultiTypeHolder(messenger, "flutter/system", JsonCodec.INSTANCE, null, 13);
                return;
            }
            default: {
                PluginHandler handler = new PluginHandler(this, 8);
                new MethodChannel(messenger, "flutter/scribe", JsonMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
            }
        }
    }
}
