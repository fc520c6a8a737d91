/*
 * Dispatches one call to one of many handlers, chosen by an integer code stored next to a single
 * captured value. Each instance holds a receiver `c` and a code `b` fixed at construction; every
 * call to `invoke` casts `c` and its argument to the types that code expects, then runs that
 * branch. Most branches pass both values straight to a static helper. A few do the work inline:
 * releasing a coroutine mutex, appending to a list, building a polymorphic serial descriptor,
 * recovering from corrupt stored data, or formatting one element of a descriptor.
 */
package androidx.camera.core.impl.utils

import android.util.Log
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.CameraX
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.datastore.core.CorruptionException

import com.applovin.sdk.AppLovinAd
import com.appnext.nativeads.NativeAd
import com.chartboost.sdk.impl.ii_2
import com.chartboost.sdk.impl.k2_2
import com.chartboost.sdk.impl.kd_2
import com.chartboost.sdk.impl.kk_2
import com.chartboost.sdk.impl.x6_2
import com.chartboost.sdk.impl.xa
import com.chartboost.sdk.internal.interruption.InterruptionController
import com.ironsource.sdk.controller.v_2
import com.ironsource.w8
import com.startapp.sdk.internal.ja_2
import com.yandex.mobile.ads.mediation.applovin.alg
import com.yandex.mobile.ads.mediation.applovin.alh
import com.yandex.mobile.ads.mediation.applovin.e
import com.yandex.mobile.ads.mediation.appnext.aci
import com.yandex.mobile.ads.mediation.appnext.acj
import com.yandex.mobile.ads.mediation.appnext.n_2
import com.yandex.mobile.ads.mediation.bigoads.b0_2
import com.yandex.mobile.ads.mediation.bigoads.baj
import com.yandex.mobile.ads.mediation.bigoads.bak
import com.yandex.mobile.ads.mediation.bigoads.f0_2
import com.yandex.mobile.ads.mediation.bigoads.o0_2
import com.yandex.mobile.ads.mediation.chartboost.cbi
import com.yandex.mobile.ads.mediation.chartboost.cbj

import app.semaphore.LockWaiter
import kotlinx.coroutines.sync.Mutex as SyncLock

import hn.BaseClassSerializer

import kotlinx.serialization.descriptors.SerialDescriptor
import sessions.SessionData as ServiceState
import sessions.SessionDataSerializer as SessionStore

import java.lang.ref.WeakReference
import java.util.ArrayList

import functions.ActionCallback

import jn.ConsentCallback
import jn.DescriptorBuilder
import jn.ReportAction

import kotlinx.serialization.internal.o2_2

import org.json.JSONObject
import org.slf4j.helpers.j

import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.RewardVideoAd


import yads.ge3

/**
 * Runs one of several callbacks, selected by [b], with [c] and the given argument.
 */
class a_2(@JvmField val c: Any?, @JvmField val b: Int) : ActionCallback<Any?> {
    /**
     * This constructor always stores the lock as `c` and fixes the code at 8, so `invoke` takes
     * the unlock branch; the waiter argument is not stored.
     */
    constructor(lock: SyncLock, function: LockWaiter) : this(lock, 8)

    /**
     * Needed for the generic casts, such as `ArrayList<String>`. If `c` or `p1` has a different
     * runtime type than its branch expects, `invoke` throws `ClassCastException`.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Codes 0 through 27 each have their own branch. Any other value, including negative ones,
        // falls through to the last branch, which casts `c` to `String`.
        return if (b == 0) MappingRedirectableLiveData.c(c as MappingRedirectableLiveData<*>, p1)
        else if (b == 1) LifecycleCameraProvider.Companion.a(c as LifecycleCameraProviderImpl, p1 as Void?)
        else if (b == 2) LifecycleCameraProviderImpl.b(c as CameraX, p1 as Void?)
        else if (b == 3) InterruptionController.a(c as xa, p1 as WeakReference<*>)
        else if (b == 4) InterruptionController.a(c as x6_2, p1 as WeakReference<*>)
        else if (b == 5) v_2.a(c as v_2, p1 as w8)
        else if (b == 6) ja_2.a(c as InputMethodManager, p1 as InputMethodInfo)
        else if (b == 7) com.monetization.ads.mediation.appopenad.b_2.a(
                c as com.monetization.ads.mediation.appopenad.b_2, p1 as ge3)
        else if (b == 8) {
            val lock = c as SyncLock
            // A null owner releases the mutex without an owner check. A kotlinx `Mutex` throws
            // `IllegalStateException` if it is not locked, so it must be held when this branch
            // runs.
            lock.unlock(null)
            // Returns `Unit` whatever the argument, so callers get no result from this branch.
            Unit
        }
        else if (b == 9) alh.a(c as alg, p1 as alg)
        else if (b == 10) e.a(c as e, p1 as AppLovinAd)
        else if (b == 11) com.monetization.ads.mediation.interstitial.c_2.a(
                c as com.monetization.ads.mediation.interstitial.c_2, p1 as ge3)
        else if (b == 12) acj.a(c as aci, p1 as aci)
        else if (b == 13) com.yandex.mobile.ads.mediation.appnext.b_2.a(
                c as com.yandex.mobile.ads.mediation.appnext.b_2, p1 as NativeAd)
        else if (b == 14) n_2.a(c as n_2, p1 as Boolean)
        else if (b == 15) com.yandex.mobile.ads.mediation.appnext.v_2.a(
                c as com.yandex.mobile.ads.mediation.appnext.v_2, p1 as Boolean)
        else if (b == 16) {
            (c as ArrayList<String>).add(p1 as String)
            // `Unit` hides the `Boolean` returned by `add`. A duplicate string is still appended.
            Unit
        }
        else if (b == 17) {
            val serializer = c as BaseClassSerializer
            val builder = p1 as DescriptorBuilder
            // The descriptor gets two elements in order: "type" first, then "value".
            DescriptorBuilder.element(builder, "type", o2_2.INSTANCE.descriptor)
            // If the base class is Foo, the name is "kotlinx.serialization.Polymorphic<Foo>".
            val serialName = "kotlinx.serialization.Polymorphic<" +
                    serializer.baseClass.simpleName + ">"
            // The value element has no type parameters.
            val typeParameters = emptyArray<SerialDescriptor>()
            // The value element's descriptor is built from the name above, so two serializers with
            // the same simple class name give the same serial name.
            DescriptorBuilder.element(builder, "value", j.g(serialName, ConsentCallback.INSTANCE, typeParameters))
            // The serializer's annotations are carried onto the descriptor being built.
            builder.annotations = serializer.annotations
            Unit
        }
        else if (b == 18) {
            val store = c as SessionStore
            val ex = p1 as CorruptionException
            // Logs the exception at warning level and does not rethrow it.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
            // Returns new data built from a freshly generated session, with the other two fields
            // null.
            ServiceState(store.generator.newSession(null), null, null)
        }
        else if (b == 19) b0_2.a(c as b0_2, p1 as BannerAd)
        else if (b == 20) bak.a(c as baj, p1 as baj)
        else if (b == 21) com.yandex.mobile.ads.mediation.bigoads.c_2.a(
                c as com.yandex.mobile.ads.mediation.bigoads.c_2, p1 as sg.bigo.ads.api.NativeAd)
        else if (b == 22) f0_2.a(c as f0_2, p1 as InterstitialAd)
        else if (b == 23) o0_2.a(c as o0_2, p1 as RewardVideoAd)
        else if (b == 24) cbj.a(c as cbi, p1 as cbi)
        else if (b == 25) {
            val descriptor = c as ReportAction
            // The index must be in range for both `elementNames` and `elementDescriptors`.
            val index = p1 as Int
            // For example, index 0 with element name "id" and a descriptor whose serial name is
            // "kotlin.Int" yields "id: kotlin.Int".
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
        }
        else if (b == 26) k2_2.a(c as JSONObject, p1 as String)
        else if (b == 27) kd_2.a(c as kd_2, p1 as Throwable)
        else kk_2.a(c as String, p1 as ii_2)
    }
}
