/*
 * Acts as a single callback object for many unrelated call sites: three untyped slots hold the
 * captured values, and `kind` picks which branch an interface method runs. Most methods cast the
 * slots to the types their branch expects and pass them, with the incoming arguments, to a static
 * helper or a listener. The database path starts in `execute()`, which wraps the event store,
 * event and transport context in a second instance of kind 28, runs its `apply` inside a
 * transaction, and then schedules delivery. The `apply` default branch reads stored events back,
 * the `then` branches chain remote-config tasks, and `run`/`runChecked` relay HTTP request
 * callbacks.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;
import android.util.Base64;
import android.util.Log;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import netcompat.BridgedResponseInfo;
import netcompat.BridgedUrlRequest;
import netcompat.CallbackTask;
import netcompat.CheckedTask;
import netcompat.RequestCallbackProxy;
import netcompat.UrlRequestCallbackAdapter;
import netcompat.WrappedResponseInfo;

import callbacks.ActionCallback;

import collect.ImmutableItems;
import collect.ImmutableItemsBuilder;
import collect.ItemCollection;

import com.applovin.impl.n2_2;
import com.applovin.impl.q8;
import com.applovin.impl.v2_2;
import com.applovin.impl.w2_2;
import com.applovin.impl.x4_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.chartboost.sdk.events.ShowEvent;
import com.chartboost.sdk.impl.dl_2;
import com.chartboost.sdk.impl.e2;
import com.chartboost.sdk.impl.jb;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.p_2;
import com.my.target.s_2;
import com.my.target.y;
import com.my.target.yd_2;
import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerRequest;

import configapi.ActivationContinuation;
import configapi.RemoteConfig;

import configstore.ConfigRealtimeClient;
import configerror.ConfigClientException;

import drops.DropReason;

import emitters.SignalEmitter;

import hooks.Hook;

import authtoken.InstallationToken;

import logs.TransportLog;

import media.TrackGroupData;

import persistence.DatabaseFunction;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.PersistedEvent;

import priority.PriorityCodes;

import publish.RolloutsPublishTask;

import app.channel.ChannelHandler;

import app.rollouts.RolloutsState;
import app.config.ConfigContainer;
import app.exceptions.RemoteConfigException;

import scheduling.EventScheduler;

import signals.SignalListener;
import signals.SignalMeta;
import signals.SignalPayload;

import subscriber.RolloutsSubscriber;

import subscription.RolloutsSubscriptionHandler;

import synchronization.CriticalSection;

import tracks.SelectedTrackInfo;
import tracks.TrackInfoFactory;
import tracks.TrackSelectorParameters;

import transport.EncodedPayload;
import transport.EventRecord;
import transport.EventRecordBuilder;
import transport.TransportTargetImpl;

import transportapi.Encoding;
import priority.Priority;

import yads.cz2;
import yads.fe4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method reads the same slots, so an instance is only usable through the method whose branch
 * matches the `kind` and slot types it was built with; a mismatched pairing fails at a cast.
 */
public final class g implements CallbackToFutureAdapter.Resolver, Consumer,
        CancellationSignal.OnCancelListener, CheckedTask, CallbackTask, w2_2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, x4_2.b_2, p_2.b_2, BannerRequest.Callback, Continuation,
        OnSuccessListener, dl_2.b_2, fe4, Hook, CriticalSection, TrackInfoFactory, DatabaseFunction {
    /**
     * Selects the branch inside each multi-branch method; each switch routes every value it does
     * not list to its `default` branch, so unknown kinds never fall through silently.
     */
    public final int kind;
    /**
     * The meaning and type of `first`, `second` and `third` depend entirely on `kind` and the
     * method called; the constructor stores them as given, and nothing here checks them for null.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public g(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kinds 2 and 3 notify an HLS interstitials ads-loader listener, kind 4 reports an upstream
     * discard to a media source listener, and any other kind delivers a signal to a
     * `SignalListener`.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 2: {
                AdsMediaSource adsMediaSource = (AdsMediaSource) this.first;
                Timeline timeline = (Timeline) this.third;
                HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) obj;
                // `second` is passed uncast as the listener's middle argument, so its type is
                // whatever the creator stored.
                listener.onContentTimelineChanged(adsMediaSource.getMediaItem(), this.second, timeline);
                return;
            }
            case 3: {
                MediaItem mediaItem = (MediaItem) this.first;
                AdViewProvider adViewProvider = (AdViewProvider) this.third;
                HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) obj;
                listener.onStart(mediaItem, this.second, adViewProvider);
                return;
            }
            // The window index comes from the dispatcher held in `first`; the period id and load
            // data are the captured `second` and `third`.
            case 4:
                ((MediaSourceEventListener) obj).onUpstreamDiscarded(((MediaSourceEventListener.EventDispatcher) this.first).windowIndex,
                        (MediaSource.MediaPeriodId) this.second, (MediaLoadData) this.third);
                return;
            // Reached for kind 0, 1 and every kind above 4, so all of these must hold an emitter,
            // payload and meta in that slot order.
            default: {
                SignalEmitter emitter = (SignalEmitter) this.first;
                SignalPayload payload = (SignalPayload) this.second;
                SignalMeta meta = (SignalMeta) this.third;
                ((SignalListener) obj).onSignal(emitter.key, payload, meta);
                return;
            }
        }
    }

    /**
     * Kind 28 receives a `SQLiteDatabase` and inserts one event, returning its row id as a `Long`;
     * any other kind receives a `Cursor`, appends every row to the list in `second`, and returns
     * null.
     */
    @Override // persistence.DatabaseFunction
    public Object apply(Object obj) {
        switch (this.kind) {
            case 28: {
                EventStore store = (EventStore) this.first;
                EventRecord event = (EventRecord) this.second;
                EncodedPayload payload = event.payload;
                String transportName = event.transportName;
                TransportTargetImpl context = (TransportTargetImpl) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Integer zero = 0;
                long pageCount = DatabaseUtils.longForQuery(store.getDb(), "PRAGMA page_count", null);
                long dbSize = DatabaseUtils.longForQuery(store.getDb(), "PRAGMA page_size", null) * pageCount;
                EventStoreConfig config = store.config;
                Long result;
                // Reaching the size limit records one dropped event as `CACHE_FULL` and returns -1
                // without writing any row.
                if (dbSize >= config.maxStorageSizeInBytes) {
                    store.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName);
                    result = -1L;
                } else {
                    // An existing transport-context row is reused; otherwise a new one is inserted
                    // with `next_request_ms` 0, so each backend/priority/extras context gets a
                    // single id shared by its events.
                    Long existingContextId = EventStore.getTransportContextId(database, context);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", context.backendName);
                        values.put("priority", Integer.valueOf(PriorityCodes.toInt(context.priority)));
                        values.put("next_request_ms", zero);
                        byte[] extras = context.extras;
                        if (extras != null) {
                            // Base64 flag 0 is `Base64.DEFAULT`; the extras column is left unset
                            // when there are no extras.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        // `SQLiteDatabase.insert` returns the new row id, or -1 on error, and that
                        // value becomes `context_id` below.
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    int maxBlobSize = config.maxBlobByteSizePerRow;
                    byte[] bytes = payload.bytes;
                    int length = bytes.length;
                    int chunk = 1;
                    boolean inline;
                    // A payload exactly `maxBlobByteSizePerRow` long still counts as inline; only
                    // longer payloads are split.
                    if (length <= maxBlobSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", event.code);
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    // Split events keep an empty blob here; their bytes live only in
                    // `event_payloads`.
                    values.put("payload", inline ? bytes : new byte[0]);
                    values.put("product_id", event.productId);
                    values.put("pseudonymous_id", event.pseudonymousId);
                    values.put("experiment_ids_clear_blob", event.experimentIdsClear);
                    values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                    // The new row id links the chunk and metadata rows below and becomes the
                    // method's result.
                    long eventId = database.insert("events", null, values);
                    if (!inline) {
                        // Payloads larger than one row are split into numbered chunks
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        // `sequence_num` starts at 1 because `chunk` was set to 1 earlier. For
                        // 2500 bytes with a 1000-byte limit there are ceil(2.5) = 3 chunks: bytes
                        // 0–999, 1000–1999 and 2000–2499.
                        for (; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own row; keys and values are cast to
                    // `String`.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    result = eventId;
                }
                return result;
            }
            // Column positions are fixed: 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id,
            // 10 and 11 experiment-id blobs. The query that feeds this cursor must select columns
            // in this order.
            default: {
                EventStore store = (EventStore) this.first;
                ArrayList events = (ArrayList) this.second;
                TransportTargetImpl context = (TransportTargetImpl) this.third;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // The inline flag was written as a Boolean, so any nonzero stored integer is
                    // read as true.
                    boolean inline = cursor.getInt(7) != 0;
                    EventRecordBuilder builder = new EventRecordBuilder();
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A row without a transport name aborts the whole read with an exception, and
                    // rows after it are not added.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to `EventStore.defaultEncoding` in
                        // both branches.
                        Encoding encoding = encodingName == null ? EventStore.defaultEncoding : new Encoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? EventStore.defaultEncoding : new Encoding(encodingName);
                        // Sorting by `sequence_num` puts chunks back in the order the insert loop
                        // wrote them.
                        Cursor chunkCursor = store.getDb()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            // Chunks are first collected while their lengths are summed, then
                            // copied into one exact-size array; for chunks of 1000, 1000 and 500
                            // bytes that is a 2500-byte array filled at offsets 0, 1000 and 2000.
                            while (chunkCursor.moveToNext()) {
                                byte[] blob = chunkCursor.getBlob(0);
                                chunks.add(blob);
                                totalLength += blob.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            chunkCursor.close();
                        }
                        builder.payload = new EncodedPayload(encoding, bytes);
                    }
                    // Nullable columns are copied only when present, so a null column leaves that
                    // builder field at its default.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    EventRecord event = builder.build();
                    // Every row read is paired with the single context in `third`, so the cursor
                    // is expected to hold only that context's events.
                    events.add(new PersistedEvent(id, context, event));
                }
                return null;
            }
        }
    }

    /**
     * Kind 0 builds through `DefaultSurfaceProcessor` and any other kind through
     * `DualSurfaceProcessor`; the helper's return value is passed back to
     * `CallbackToFutureAdapter` unchanged.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.first, (DynamicRange) this.second, (Map) this.third, completer);
            default:
                return DualSurfaceProcessor.i((DualSurfaceProcessor) this.first, (DynamicRange) this.second, (Map) this.third, completer);
        }
    }

    /**
     * Builds one `SelectedTrackInfo` per track, independent of `kind`; `supports` must hold at
     * least `trackGroup.length` entries. For a three-track group it yields entries for track
     * indices 0, 1 and 2, each carrying the two captured strings.
     */
    @Override // tracks.TrackInfoFactory
    public ItemCollection createTrackSelection(int groupIndex, TrackGroupData trackGroup, int[] supports) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.first;
        String str = (String) this.second;
        String str2 = (String) this.third;
        ImmutableItemsBuilder builder = ImmutableItems.builder();
        for (int i3 = 0; i3 < trackGroup.length; i3++) {
            builder.add(new SelectedTrackInfo(groupIndex, trackGroup, i3, parameters, supports[i3], str, str2));
        }
        return builder.build();
    }

    public List create(int groupIndex, TrackGroup trackGroup, int[] supports) {
        throw new UnsupportedOperationException("media3 keeps its text-track info factory private");
    }

    /**
     * Ignores `kind`. It stores the event through a kind-28 instance run inside a store
     * transaction, then schedules the context on the work scheduler.
     */
    @Override // synchronization.CriticalSection
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        TransportTargetImpl context = (TransportTargetImpl) this.second;
        EventRecord event = (EventRecord) this.third;
        EventStore store = (EventStore) scheduler.eventStore;
        Priority priority = context.priority;
        String transportName = event.transportName;
        String backendName = context.backendName;
        String tag = TransportLog.getTag("SQLiteEventStore");
        // Level 3 is `Log.DEBUG`; checking first skips building the message when debug logging is
        // off.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) store.inTransaction(new g(store, event, context, 28))).longValue();
        // Scheduling comes after the insert so the scheduled work can see the new row; it also
        // runs when the store returned -1 for a full cache.
        scheduler.workScheduler.schedule(context, 1, false);
        return null;
    }

    /**
     * Kind 11 forwards to one helper with the captured values; any other kind forwards to a second
     * helper that takes a `List` in `second`.
     */
    @Override // com.applovin.impl.w2_2.a_2
    public void a(n2_2 n2_2Value, v2_2 v2_2Value) {
        switch (this.kind) {
            case 11:
                com.applovin.impl.p_2.a((com.applovin.impl.p_2) this.first, (com.applovin.impl.sdk.l_2) this.second,
                        (com.applovin.impl.n_2) this.third, n2_2Value, v2_2Value);
                return;
            default:
                com.applovin.impl.q_2.a((com.applovin.impl.q_2) this.first, (List) this.second, (com.applovin.impl.sdk.l_2) this.third, n2_2Value, v2_2Value);
                return;
        }
    }

    /**
     * Ignores `kind` and forwards the incoming value, cast to `String`, together with the three
     * captured values.
     */
    @Override
    public void a(Object obj) {
        cz2.a((cz2) this.first, (String) this.second, (ActionCallback) this.third, (String) obj);
    }

    /**
     * Runs `first` if it is non-null, otherwise `third`; `second` is not read, so at least one of
     * `first` and `third` must be a non-null `Runnable`.
     */
    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        ((Runnable) (this.first != null ? this.first : this.third)).run();
    }

    /**
     * Passes both the `FormError` captured in `third` and the newly reported one.
     */
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, (FormError) this.third, formError);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.b((com.applovin.impl.privacy.cmp.a_2) this.first, (Activity) this.second, (com.applovin.impl.privacy.cmp.a_2.a_3) this.third);
    }

    @Override // com.startapp.sdk.ads.banner.BannerRequest.Callback
    public void onFinished(BannerCreator bannerCreator, String str) {
        BannerRequest.c((BannerRequest) this.first, (BannerRequest.Callback) this.second, (String) this.third, bannerCreator, str);
    }

    /**
     * Kind 16 forwards to the `NativeAdLoader` helper and other kinds to the
     * `NativeBannerAdLoader` one; the first argument is cast to `yd_2`.
     */
    @Override // com.my.target.p_2.b_2
    public void a(y yValue, s_2 s_2Value) {
        switch (this.kind) {
            case 16:
                NativeAdLoader.b((NativeAdLoader) this.first, (com.my.target.t_2) this.second, (p_2) this.third, (yd_2) yValue, s_2Value);
                return;
            default:
                NativeBannerAdLoader.b((NativeBannerAdLoader) this.first, (com.my.target.t_2) this.second, (p_2) this.third, (yd_2) yValue, s_2Value);
                return;
        }
    }

    @Override // com.applovin.impl.x4_2.b_2
    public void a(boolean z2, Object obj, Object obj2) {
        q8.a((q8) this.first, (AppLovinPostbackListener) this.second, (String) this.third, z2, (String) obj, (String) obj2);
    }

    /**
     * The listener's argument is ignored; the config is read from the task captured in `second`.
     * Parsing runs on the calling thread, while delivery to the subscriber runs on the handler's
     * executor.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        RolloutsSubscriptionHandler handler = (RolloutsSubscriptionHandler) this.first;
        Task configTask = (Task) this.second;
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.third;
        try {
            ConfigContainer result = (ConfigContainer) configTask.getResult();
            if (result != null) {
                RolloutsState state = ((ChannelHandler) handler.converter).parseRolloutsState(result);
                ((Executor) handler.executor).execute(new RolloutsPublishTask(subscriber, state, 0));
                return;
            }
            return;
        } catch (RemoteConfigException e) {
            // A parse failure is only logged, so the subscription stays active for later updates.
            Log.w("FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
            return;
        }
    }

    /**
     * In kinds 19 and default the `task` argument is ignored and only the captured tasks are
     * inspected.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 19:
                RemoteConfig remoteConfig = (RemoteConfig) this.first;
                Task fetchedTask = (Task) this.second;
                Task activatedTask = (Task) this.third;
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    ConfigContainer fetched = (ConfigContainer) fetchedTask.getResult();
                    // When the activated-config task failed, the fingerprint check is skipped and
                    // the fetched config is activated anyway.
                    if (activatedTask.isSuccessful()) {
                        ConfigContainer activated = (ConfigContainer) activatedTask.getResult();
                        // Identical fingerprints mean the fetched config is already active, so the
                        // result is `false` and nothing is written.
                        if (activated != null && fetched.fingerprint.equals(activated.fingerprint)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    return remoteConfig.activatedConfigs.put(fetched).continueWith(remoteConfig.executor, new ActivationContinuation(remoteConfig));
                }
                return Tasks.forResult(Boolean.FALSE);
            case 20:
                // Copies the task's outcome onto the completion source; the `try` setters quietly
                // do nothing if the source is already complete.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.cancel();
                }
                return Tasks.forResult(null);
            default:
                // Produces an HTTP connection for the realtime client, or a failed task wrapping a
                // `ConfigClientException`.
                ConfigRealtimeClient client = (ConfigRealtimeClient) this.first;
                Task tokenTask = (Task) this.second;
                Task idTask = (Task) this.third;
                // The token task is checked first, so when both tasks failed only the token
                // failure is reported.
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                }
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                }
                try {
                    URL url;
                    try {
                        url = new URL(client.getRealtimeUrl(client.urlKey));
                    } catch (MalformedURLException e) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        return Tasks.forException(new ConfigClientException("URL is malformed", e));
                    }
                    // `openConnection` does not connect, so the returned connection has its
                    // headers set but no request has been sent yet.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    String token = ((InstallationToken) tokenTask.getResult()).token;
                    client.setRequestHeaders(httpURLConnection, (String) idTask.getResult(), token);
                    return Tasks.forResult(httpURLConnection);
                } catch (IOException e) {
                    return Tasks.forException(new ConfigClientException("Failed to open HTTP stream connection", e));
                }
        }
    }

    @Override // com.chartboost.sdk.impl.dl_2.b_2
    public void a() {
        e2.a((e2) this.first, (ShowEvent) this.second, (jb) this.third);
    }

    /**
     * Kind 9 relays a redirect through the proxy's callback. Any other kind relays read
     * completion, but only after moving the request state from 5 to 4.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 9: {
                RequestCallbackProxy proxy = (RequestCallbackProxy) this.first;
                BridgedResponseInfo info = (BridgedResponseInfo) this.second;
                String newLocation = (String) this.third;
                proxy.callback.onRedirectReceived(proxy.request, info, newLocation);
                return;
            }
            default: {
                RequestCallbackProxy proxy = (RequestCallbackProxy) this.first;
                org.chromium.net.UrlResponseInfo info = (org.chromium.net.UrlResponseInfo) this.second;
                ByteBuffer buffer = (ByteBuffer) this.third;
                BridgedUrlRequest request = proxy.request;
                // The compare-and-set lets at most one caller deliver this read completion; if the
                // state is not 5, the callback is silently skipped.
                if (request.state.compareAndSet(5, 4)) {
                    proxy.callback.onReadCompleted(request, info, buffer);
                }
                return;
            }
        }
    }

    /**
     * Kind 7 relays read completion and any other kind relays a redirect; both wrap the platform
     * `UrlResponseInfo` before calling the adapter's callback.
     */
    @Override
    public Object runChecked() {
        try {
            switch (this.kind) {
                case 7: {
                    UrlRequestCallbackAdapter adapter = (UrlRequestCallbackAdapter) this.first;
                    UrlResponseInfo info = (UrlResponseInfo) this.second;
                    ByteBuffer buffer = (ByteBuffer) this.third;
                    WrappedResponseInfo wrapped = WrappedResponseInfo.wrap(info);
                    adapter.callback.onReadCompleted(adapter.request, wrapped, buffer);
                    break;
                }
                default: {
                    UrlRequestCallbackAdapter adapter = (UrlRequestCallbackAdapter) this.first;
                    UrlResponseInfo info = (UrlResponseInfo) this.second;
                    String newLocation = (String) this.third;
                    WrappedResponseInfo wrapped = WrappedResponseInfo.wrap(info);
                    adapter.callback.onRedirectReceived(adapter.request, wrapped, newLocation);
                    break;
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Because `sneakyThrow` never returns normally, the `throw` keyword only satisfies
            // Java's flow rules; the original throwable is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the callbacks without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so this cast performs no check and any throwable
        // passes through unchanged.
        throw (T) thrown;
    }
}
