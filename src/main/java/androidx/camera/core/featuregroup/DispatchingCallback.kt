/*
 * Wraps one payload and an integer selector as a zero-argument function whose work runs only when
 * it is invoked. Each call casts the payload to the type that the selector's branch expects and
 * returns that branch's result. Depending on the branch, that result is a delegated value, a
 * formatted message, a fresh UUID string, or Unit after blocking. A payload of the wrong type for
 * the chosen kind throws ClassCastException.
 */
package androidx.camera.core.featuregroup

import com.chartboost.sdk.impl.be_2
import com.chartboost.sdk.impl.ef_2
import com.chartboost.sdk.impl.f4_2
import com.chartboost.sdk.impl.gg_2
import com.chartboost.sdk.impl.i
import com.chartboost.sdk.impl.i2_2
import com.chartboost.sdk.impl.j2_2
import com.chartboost.sdk.impl.kk_2
import com.chartboost.sdk.impl.m3_2
import com.chartboost.sdk.impl.md_2
import com.chartboost.sdk.impl.p6_2
import com.chartboost.sdk.impl.pd
import com.chartboost.sdk.impl.pg_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.qf_2
import com.chartboost.sdk.impl.qk_2
import com.startapp.sdk.internal.d7_2
import com.startapp.sdk.internal.nb

import hn.f

import app.sync.LatchAwaiter

import io.bidmachine.iab.mraid.MraidActivity

import java.util.ArrayList
import java.util.UUID

import app.mraid.MraidComponent

import jn.b_2
import jn.c_2
import jn.h

import kotlin.reflect.KType
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.a2

import org.slf4j.helpers.j


/**
 * Deferred computation selected by [kind] and applied to [payload].
 */
class DispatchingCallback(
    @JvmField val payload: Any,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * Nothing is cached, so repeated calls repeat the work; for example, kind 4 returns a
     * different random UUID string on each call.
     */
    override fun invoke(): Any? =
        when (this.kind) {
            0 -> GroupableFeature.a(payload as GroupableFeature)
            1 -> d7_2.a(payload as nb)
            2 -> {
                val serializer = payload as f
                val descriptor = j.f(
                    "kotlinx.serialization.Polymorphic", c_2.a, arrayOf<SerialDescriptor>(),
                    androidx.camera.core.impl.utils.a_2(serializer, 17)
                )
                b_2(descriptor, serializer.a)
            }
            // Needs a non-empty list whose first element is a KType; an empty list throws
            // IndexOutOfBoundsException.
            3 -> ((payload as ArrayList<*>)[0] as KType).classifier
            4 -> UUID.randomUUID().toString()
            // Blocks the calling thread until the latch is released, then returns Unit.
            5 -> {
                (payload as LatchAwaiter).latch.await()
                Unit
            }
            6 -> com.yandex.mobile.ads.mediation.chartboost.b_2.a(payload as com.yandex.mobile.ads.mediation.chartboost.b_2)
            7 -> com.yandex.mobile.ads.mediation.chartboost.f.a(payload as com.yandex.mobile.ads.mediation.chartboost.f)
            8 -> com.yandex.mobile.ads.mediation.chartboost.j.a(payload as com.yandex.mobile.ads.mediation.chartboost.j)
            9 -> {
                // Returns only the message string, with the payload's toString inlined.
                val activities = MraidActivity.f
                "Exception during showing MraidActivity: $payload"
            }
            10 -> {
                val activities = MraidActivity.f
                "Exception during showing MraidInterstitial in MraidActivity: $payload"
            }
            11 -> MraidComponent.initValue(payload as MraidComponent)
            12 -> "Callback - onError: $payload"
            13 -> "Callback - onOrientation: $payload"
            14 -> {
                val descriptor = payload as h
                // The hash comes from the descriptor together with its own k field.
                a2.hashCodeImpl(descriptor, descriptor.k)
            }
            15 -> be_2.a(payload as be_2)
            16 -> ef_2.a(payload as ef_2)
            17 -> com.chartboost.sdk.impl.f.a(payload as com.chartboost.sdk.impl.f)
            18 -> f4_2.a(payload as f4_2)
            19 -> gg_2.a(payload as gg_2)
            20 -> i.a(payload as i)
            21 -> i2_2.c(payload as i2_2)
            22 -> j2_2.a(payload as j2_2)
            23 -> kk_2.a(payload as qf_2)
            24 -> m3_2.a(payload as qk_2)
            25 -> m3_2.b(payload as m3_2)
            26 -> (payload as md_2).b()
            27 -> p6_2.b(payload as p6_2)
            28 -> pd.a(payload as pd)
            else -> pg_2.a(payload as q1_2)
        }
}
