/*
 * Packs many unrelated one-method callbacks into one class. The kind value, set once at
 * construction, picks the branch in the methods that switch on it, and the other methods ignore
 * it. Bundle restoring sends kinds 0 to 7 to distinct static factories. Cursor mapping turns rows
 * into EventContext lists for kind 12, listener callbacks single out kinds 10, 22 and 23, and
 * get() builds objects for kinds 8 and 16.
 */
package app.callback2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.google.firebase.abt.component.AbtRegistrar;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.a0_2;
import com.maticoo.sdk.video.exo.b0_2;
import com.maticoo.sdk.video.exo.d0;
import com.maticoo.sdk.video.exo.drm.F;
import com.maticoo.sdk.video.exo.drm.H;
import com.maticoo.sdk.video.exo.drm.K;
import com.maticoo.sdk.video.exo.drm.u_2;
import com.maticoo.sdk.video.exo.drm.x;
import com.maticoo.sdk.video.exo.extractor.l_2;
import com.maticoo.sdk.video.exo.g0_2;
import com.maticoo.sdk.video.exo.h0_2;
import com.maticoo.sdk.video.exo.j0_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.o_2;
import com.maticoo.sdk.video.exo.t0_2;
import com.maticoo.sdk.video.exo.util.j;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.util.r_2;
import com.maticoo.sdk.video.guava.T;
import com.maticoo.sdk.video.guava.Z0;
import com.vungle.ads.internal.util.m_2;
import com.vungle.ads.internal.util.n_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import app.transport.EventContext;
import app.transport.EventContextBuilder;

import app.platform.PlatformData;

import v2.Priorities;

import v4.Item;

import app.extractor.ContainerExtractor;
import app.extractor.ExtractorFactory;

import app.components.InstanceFactory;
import app.container.DependencyContainer;
import app.media.StreamExtractor;
import app.persistence.StoreFunction;
import app.tasks.TaskConsumer;
import app.util.ValueSupplier;
import app.views.ViewCheck;

/**
 * Shared implementation of several single-method interfaces; kind selects the behaviour.
 */
public final class ExoMultiAdapter implements k_2, Z0, T, q_2, ExtractorFactory, StoreFunction, InstanceFactory,
        r_2, ValueSupplier, TaskConsumer, ViewCheck, F, j, x, m_2, l_2 {
    /**
     * Any value that a switch does not name falls to that switch's default, so an unexpected kind
     * never fails here; it runs a default branch instead.
     */
    public final int kind;

    public ExoMultiAdapter(int kind) {
        this.kind = kind;
    }

    private final void ignore(Item item) {}

    @Override
    public com.maticoo.sdk.video.exo.l_2 a(Bundle bundle) {
        // Kinds 0 to 7 each pick their own factory, for example kind 7 calls t0_2.b rather than a.
        // Kind 8 and every other value use the video b_2 factory.
        switch (this.kind) {
            case 0:
                return a0_2.a(bundle);
            case 1:
                return com.maticoo.sdk.video.exo.offline.q_2.a(bundle);
            case 2:
                return b0_2.a(bundle);
            case 3:
                return d0.a(bundle);
            case 4:
                return g0_2.a(bundle);
            case 5:
                return h0_2.a(bundle);
            case 6:
                return j0_2.a(bundle);
            case 7:
                return t0_2.b(bundle);
            default:
                return com.maticoo.sdk.video.exo.video.b_2.a(bundle);
        }
    }

    @Override
    public H a(UUID uuid) {
        return K.a(uuid);
    }

    @Override
    public Object a_6(Object clock) {
        // The clock must be a util.f, or the cast throws ClassCastException; each call builds a
        // new e.
        return new com.maticoo.sdk.video.exo.analytics.e((com.maticoo.sdk.video.exo.util.f) clock);
    }

    @Override
    public Constructor a_7() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Any checked reflection exception from n_2.c passes unchanged to the caller.
        return com.maticoo.sdk.video.exo.extractor.n_2.c();
    }

    @Override
    public boolean a(View view) {
        // True when the view itself or one of its descendants holds focus, per View.hasFocus.
        return view.hasFocus();
    }

    /**
     * Calls ExecutorService.shutdown, so tasks already submitted still run but new submissions are
     * rejected. An input that is not an ExecutorService throws ClassCastException.
     */
    @Override
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public Object apply(Object input) {
        // A non-Cursor input throws ClassCastException here, before kind is checked.
        Cursor cursor = (Cursor) input;
        switch (this.kind) {
            case 12:
                // Kind 12 walks every remaining row from the cursor's current position. Column 1
                // holds the backend name, column 2 the integer priority and column 3 the Base64
                // extras. An empty cursor yields an empty list.
                ArrayList contexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    EventContextBuilder builder = EventContext.builder();
                    String backendName = cursor.getString(1);
                    // A null backend name aborts the whole mapping with NullPointerException, so
                    // rows already built are discarded.
                    if (backendName == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    builder.backendName = backendName;
                    builder.priority = Priorities.fromInt(cursor.getInt(2));
                    String encodedExtras = cursor.getString(3);
                    // Flag 0 is Base64.DEFAULT. A null column leaves extras null rather than an
                    // empty array, and malformed Base64 throws IllegalArgumentException.
                    builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                    contexts.add(builder.build());
                }
                return contexts;
            default:
                // Every other kind only asks whether the query returned any row: a count of 3
                // gives TRUE and 0 gives FALSE.
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }

    @Override
    public void a() {
        // Ignores kind and always delegates to the static x.b().
        x.b();
    }

    @Override
    public void a(Object listener) {
        // Kind 10 and kinds 22 and 23 call listener methods directly. Any other kind passes the
        // listener to drm.e.a with the constant 3, so the listener must then be a u_2.
        switch (this.kind) {
            case 10:
                ((A0) listener).onRenderedFirstFrame();
                return;
            case 22:
                ((u_2) listener).a();
                return;
            case 23:
                ((u_2) listener).b();
                return;
            default:
                com.maticoo.sdk.video.exo.drm.e.a(3, (u_2) listener);
                return;
        }
    }

    @Override
    public void a(Object listener, com.maticoo.sdk.video.exo.util.n_2 flags) {
        // Ignores kind; the listener must be an analytics.c_2, or the cast throws.
        com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.c_2) listener, flags);
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        // Each call returns a fresh one-element array holding a new StreamExtractor.
        return new ContainerExtractor[]{new StreamExtractor()};
    }

    @Override
    public Object get() {
        // Kind 8 builds a new o_2 on each call and kind 16 returns analytics.g.a(). Any other kind
        // reads PlatformData.entries and returns a fixed message string.
        switch (this.kind) {
            case 8:
                return new o_2();
            case 16:
                return com.maticoo.sdk.video.exo.analytics.g.a();
            default:
                List list = PlatformData.entries;
                return "Access to platform data before init";
        }
    }

    @Override
    public ObjectInputStream a(InputStream inputStream) throws IOException {
        // Ignores kind; I/O errors from n_2.a propagate to the caller.
        return n_2.a(inputStream);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Ignores kind and hands the container to AbtRegistrar.a.
        return AbtRegistrar.a(container);
    }
}
