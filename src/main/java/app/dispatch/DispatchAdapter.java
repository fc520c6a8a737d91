/*
 * Packs many single-method callbacks into one class, where the integer kind picks the behaviour,
 * so one instance can serve camera, media3, constraint-layout, key-primitive and ad-session
 * callers. Each interface method switches on kind, and most pass straight through to a static
 * helper or a library default. A kind that matches no case falls into that method's default
 * branch, so the caller must build the instance with a kind that method expects. The primitive
 * factory builds either a report action from a key holder or a prefixed primitive from a legacy
 * key. execute walks an ad session's listener collections and submits collapse tasks.
 */
package app.dispatch;

import app.ads.AdSession;
import app.ads.DispatchTask;

import app.icons.CollapseListener;
import app.icons.ConsentCallback;
import app.icons.IconController;

import app.media.util.CoroutineIntrinsics;
import app.media.util.MediaUtils;

import app.phase.AdPhase;

import app.common.TaskRunner;

import app.util2.ResultCallback;

import android.view.SurfaceView;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.workaround.RequestMonitor;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.utils.RedirectableLiveData;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import b5.KeyHolder;
import b5.VpnStatusAction;

import c5.PrefixedPrimitive;

import com.maticoo.sdk.video.exo.extractor.q_2;
import com.maticoo.sdk.video.exo.extractor.v_2;
import com.maticoo.sdk.video.exo.metadata.id3.m_2;

import app.core.KeyRegistry;
import app.core.LegacyKey;
import crypto.OutputPrefix;
import app.core.PrimitiveFactory;
import app.core.ProtoKeyData;

import j5.PrefixType;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import ads.cache.ReportAction;

import keys.SecretBytes;

import v4.KeyPrimitive;

public final class DispatchAdapter implements v_2, m_2, ResultCallback, Function, Interpolator, DebugViewProvider, ListenerSet.Event, DefaultGainProvider.FadeProvider, CacheKeyFactory, ListenerSet.IterationFinishedEvent, Id3Decoder.FramePredicate, PrimitiveFactory {
    // Selects which of the shared callbacks this instance carries out.
    public final int kind;

    /**
     * kind is fixed for the instance's whole life, and nothing here checks it against the methods,
     * so a wrong value lands silently in a default branch.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Passes the five identifier arguments through to d_2.a unchanged and returns its answer; kind
     * plays no part.
     */
    @Override
    public final boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return com.maticoo.sdk.video.exo.extractor.mp3.d_2.a(majorVersion, id0, id1, id2, id3);
    }

    /**
     * Ignores kind and uses media3's default derivation, which takes the data spec's custom key
     * when set and otherwise its URI string.
     */
    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    /**
     * Each listener that ListenerSet hands over is cast to Player.Listener, so a listener of any
     * other type makes the cast throw ClassCastException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    /**
     * Returns whatever extractor array d_2.b supplies; kind is not consulted.
     */
    @Override
    public final q_2[] a() {
        return com.maticoo.sdk.video.exo.extractor.mp3.d_2.b();
    }

    @Override // app.core.PrimitiveFactory
    public final Object createPrimitive(MediaUtils mediaUtils) throws GeneralSecurityException {
        // Kind 28 reads the input as a key holder and every other kind as a legacy key; an input
        // of the wrong type fails with ClassCastException before any key work starts.
        switch (this.kind) {
            case 28:
                KeyHolder keyHolder = (KeyHolder) mediaUtils;
                // The version check comes first, so the secret bytes are read only after check
                // returns.
                VpnStatusAction.check(keyHolder.version);
                return new ReportAction(((SecretBytes) keyHolder.secret.value).toBytes(), keyHolder.parameters);
            default:
                ProtoKeyData keyData = ((LegacyKey) mediaUtils).data;
                // Validation comes before the registry lookup, so key data it rejects never
                // reaches a primitive constructor.
                LegacyKey.validate(keyData);
                // The boxed id may be null; only the LEGACY, CRUNCHY and TINK branches use it.
                Integer keyId = keyData.idRequirement;
                // Finds the factory registered in the shared registry for KeyPrimitive and this
                // key type, then builds the primitive from the serialized key value.
                KeyPrimitive primitive = (KeyPrimitive) KeyRegistry.shared.lookup(KeyPrimitive.class, keyData.keyType).create(keyData.keyValue);
                PrefixType prefixType = keyData.prefixType;
                byte[] prefix;
                // The prefix type sets the bytes placed before each output: RAW gets the empty
                // prefix, LEGACY and CRUNCHY share the legacy form, and TINK has its own form; the
                // last three are built from the key id.
                switch (prefixType) {
                    case RAW:
                        prefix = OutputPrefix.EMPTY.toByteArray();
                        break;
                    case LEGACY:
                    case CRUNCHY:
                        prefix = OutputPrefix.legacy(keyId).toByteArray();
                        break;
                    case TINK:
                        prefix = OutputPrefix.tink(keyId).toByteArray();
                        break;
                    default:
                        // Any other prefix type is rejected by its numeric value, so output is
                        // never produced without a chosen prefix.
                        throw new GeneralSecurityException("unknown output prefix type " + prefixType.getNumber());
                }
                // The primitive, its prefix type and the computed prefix bytes travel together in
                // one wrapper.
                return new PrefixedPrimitive(primitive, prefixType, prefix);
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kinds 3, 4 and 5 map a list or a live-data value through a camera helper; any other kind
        // expects a DynamicRange and builds a new surface processor on each call.
        switch (this.kind) {
            case 3:
                return RequestMonitor.b((List) obj);
            case 4:
                return ImageCapture.e((List) obj);
            case 5:
                return RedirectableLiveData.d(obj);
            default:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float value) {
        // Kinds 7 through 12 each pick one Transition helper; every other kind uses Transition.b
        // on the same input.
        switch (this.kind) {
            case 7:
                return Transition.a(value);
            case 8:
                return Transition.h(value);
            case 9:
                return Transition.f(value);
            case 10:
                return Transition.e(value);
            case 11:
                return Transition.c(value);
            case 12:
                return Transition.g(value);
            default:
                return Transition.b(value);
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Kind 24 defers to media3's predicate that accepts no frames; every other kind accepts
        // only COMM and MLLT frames.
        switch (this.kind) {
            case 24:
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
            default:
                // ID3 v2.2 frame ids have three characters, so at major version 2 the fourth id is
                // ignored and COM or MLL match. At v2.3 or v2.4 only the full COMM and MLLT match,
                // so version 3 with C, O, M, X returns false.
                return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                        || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
        }
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long index, long duration) {
        // Kinds 16, 17 and 18 use DefaultGainProvider d, c and b; any other kind falls through to
        // a. Each gets the sample index and the fade duration unchanged.
        switch (this.kind) {
            case 16:
                return DefaultGainProvider.d(index, duration);
            case 17:
                return DefaultGainProvider.c(index, duration);
            case 18:
                return DefaultGainProvider.b(index, duration);
            default:
                return DefaultGainProvider.a(index, duration);
        }
    }

    // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier is private in media3: nothing outside can call this.
    public final Constructor getConstructor() {
        // Kind 22 gave one extension constructor, every other kind the other; both loaders are private in media3.
        switch (this.kind) {
            case 22:
                throw new UnsupportedOperationException("DefaultExtractorsFactory's extension loaders are private");
            default:
                throw new UnsupportedOperationException("DefaultExtractorsFactory's extension loaders are private");
        }
    }

    /**
     * Ignores the requested size and kind and returns what media3's NONE provider gives, which is
     * null, so no debug surface is created.
     */
    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }

    /**
     * Every call throws, whatever the kind or flags.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // DefaultAnalyticsCollector's events lambda reads its private player and event times.
        throw new UnsupportedOperationException("DefaultAnalyticsCollector's listener events are private");
    }

    // Posts a collapse notification to every collapse listener of the session.
    @Override // app.util2.ResultCallback
    public final void execute(Object obj) {
        AdSession session = (AdSession) obj;
        // The phase is logged and set to OnCollapse on the controller's state before any task is
        // submitted, so tasks that read the phase see the collapsed value.
        CoroutineIntrinsics.log(session.state, false, "AdPhase - onCollapsed");
        session.controller().state.update(AdPhase.OnCollapse);
        // The three collections are walked in turn, and each one tags its tasks with its own code:
        // 10 for listeners, 11 for extraListeners, 12 for callbacks.
        Iterator it = session.listeners.iterator();
        while (it.hasNext()) {
            Class<CollapseListener> listenerType = CollapseListener.class;
            Object listener = it.next();
            // Entries that are not CollapseListener are skipped rather than failing, so these
            // collections may hold other listener types.
            if (!listenerType.isInstance(listener)) {
                continue;
            }
            TaskRunner.submit(new DispatchTask(listener, 10));
        }
        Iterator it5 = session.extraListeners.iterator();
        while (it5.hasNext()) {
            Class<CollapseListener> listenerType = CollapseListener.class;
            Object listener = it5.next();
            if (!listenerType.isInstance(listener)) {
                continue;
            }
            TaskRunner.submit(new DispatchTask(listener, 11));
        }
        Iterator it6 = session.callbacks.iterator();
        while (it6.hasNext()) {
            Class<CollapseListener> listenerType = CollapseListener.class;
            Object callback = it6.next();
            if (!listenerType.isInstance(callback)) {
                continue;
            }
            TaskRunner.submit(new DispatchTask(callback, 12));
        }
        // The controller gets code 13 last, and only when it is itself a CollapseListener;
        // otherwise the method returns after handling the three collections.
        Class<CollapseListener> listenerType = CollapseListener.class;
        IconController controller = session.controller();
        if (!listenerType.isInstance(controller)) {
            return;
        }
        TaskRunner.submit(new DispatchTask(controller, 13));
    }
}
