/*
 * Runs one of thirty tasks as a Runnable, chosen by kind, and casts first and second to the types
 * that task needs. Kinds 0 through 28 are listed, and every other value, including negatives,
 * falls to the last branch. Most branches only forward the two casts to a single call, with
 * overloads chosen by the cast types, while kinds 2, 11, 12, 14, 15 and 16 do their work inline. A
 * mismatch between kind and argument types throws ClassCastException when run executes, not when
 * the runner is built.
 */
package app.tasks2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.preference.PreferenceManager
import app.ads2.SuspendWorker
import app.dispatch2.SwitchDispatcher
import app.media.util.CoroutineIntrinsics
import app.mraid.ConsentCallback
import app.serialization.DelegatingAdapter
import app.util2.Codec
import app.util2.JsonUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.A1
import com.inmobi.media.Bk
import com.inmobi.media.Lh
import com.inmobi.media.Mh
import com.inmobi.media.S1
import com.inmobi.media.Sk
import com.inmobi.media.Xk
import com.inmobi.media.Yi
import com.inmobi.media.Yl
import com.inmobi.media.b6_2
import com.inmobi.media.i2_2
import com.inmobi.media.yl_2
import com.maticoo.sdk.video.exo.extractor.I
import com.maticoo.sdk.video.exo.source.F
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.y2_2
import ig.j
import ig.l_2
import ig.r_2
import io.appmetrica.analytics.idsync.impl.G
import io.appmetrica.analytics.idsync.impl.q_2
import io.appmetrica.analytics.impl.Ag
import io.appmetrica.analytics.impl.M9
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.impl.Pa
import io.appmetrica.analytics.impl.Ub
import io.appmetrica.analytics.impl.Y
import io.appmetrica.analytics.impl.qd
import io.appmetrica.analytics.impl.sg_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.AdRequest
import io.bidmachine.DeviceInfo
import io.bidmachine.NetworkRegistry
import io.bidmachine.SessionManager
import io.bidmachine.b2_2
import io.bidmachine.d2_2
import io.bidmachine.g2_2
import io.bidmachine.n2_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.RequestExtension
import io.bidmachine.x1
import io.bidmachine.y0
import kotlinx.coroutines.launch
import l2.v_2
import tf.l0_2
import vl.g
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// One runnable class shared by several tasks; kind selects which task runs with the two arguments.
class InitTaskRunner(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callbacks = first as BidTokenCallback
                val provider = second as g
                y2_2.a(callbacks, provider)
            }
            1 -> {
                val sync = first as q_2
                val state = second as G
                q_2.a(sync, state)
            }
            2 -> {
                val manager = first as r_2
                val loader = second as j
                // The entry keyed by loader.n must be present; a missing key gives null, and the
                // cast to a non-null type then throws.
                val deferred = manager.d
                val key = loader.n
                ((deferred.c as l_2).c.e[key] as jg.b_2).d(true)
            }
            3 -> {
                val result = first as sg_2
                val theException = second as Ag
                M9.a(result, theException)
            }
            4 -> {
                // Kinds 3 and 4 both call M9.a with different argument types, so the cast types
                // decide which overload runs.
                val metrica = first as M9
                val theThrowable = second as sg_2
                M9.a(metrica, theThrowable)
            }
            5 -> {
                val plugin = first as O0
                val error = second as PluginErrorDetails
                O0.a(plugin, error)
            }
            6 -> {
                val result = first as sg_2
                val theException = second as Pa
                Pa.a(result, theException)
            }
            7 -> {
                val reporter = first as Ub
                val theException = second as Y
                Ub.a(reporter, theException)
            }
            8 -> {
                val store = first as qd
                val keysToRemove = second as MutableList<Any>
                qd.a(store, keysToRemove)
            }
            9 -> {
                val adRequest = first as x1
                val gate = second as RequestExtension.Builder
                AdRequest.b(adRequest, gate)
            }
            10 -> {
                val pools = first as SessionManager
                val iab = second as Context
                SessionManager.a(pools, iab)
            }
            11 -> {
                val result = first as x1
                val id = second as Context
                // Any throwable from the steps below is passed to cf.a_2.h, and every step after
                // the failing one is skipped.
                try {
                    io.bidmachine.Debugger.setup(id)
                    // The adapter wraps the default shared preferences, the same store the
                    // listener is registered on below.
                    result.f.a = DelegatingAdapter(
                        PreferenceManager.getDefaultSharedPreferences(id),
                        17
                    )

                    val privacyStore = result.k
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(id)
                    // A registered listener only hears later changes, so the loop below replays
                    // the first seven keys of n2_2.f through the same listener to apply values
                    // already stored; n2_2.f needs at least seven entries.
                    sharedPreferences.registerOnSharedPreferenceChangeListener(privacyStore.c as d2_2)
                    val values = n2_2.f
                    for (i in 0 until 7) {
                        val value = values[i]
                        privacyStore.c(sharedPreferences, value)
                    }
                    val builder = result.n
                    // compareAndSet lets only the first run per builder submit the reader. The
                    // flag stays true even when execute throws, because that failure is swallowed
                    // and not retried.
                    if ((builder.a as AtomicBoolean).compareAndSet(
                            false,
                            true
                        )
                    ) {
                        // The reader gets the context and the same builder that owns the flag.
                        val reader = y0(1, id, builder)
                        try {
                            (b2_2.d() as rk.a_2).a.execute(reader)
                        } catch (_: Throwable) {
                        }
                    }
                    result.B.a(g2_2(result.B.c, 0))
                    // Example: on a first launch the stored value is 0, so the current time is
                    // saved and used. Later launches read the saved time back, and z_2 is only
                    // filled while it is still 0.
                    if (result.z_2 == 0L) {
                        val preferences = CoroutineIntrinsics.getPreferences(id)
                        val span = Codec.getLong(preferences, "first_app_launch_ms", 0L)
                        val time = if (span == 0L) {
                            val millis = System.currentTimeMillis()
                            Codec.putLong(preferences, "first_app_launch_ms", millis)
                            millis
                        } else {
                            span
                        }
                        result.z_2 = time
                    }
                    result.r.initialize(id)

                    // Core networks are registered before the asynchronous network initialization
                    // that follows.
                    NetworkRegistry.registerCoreNetworks()

                    NetworkRegistry.initializeNetworksAsync(id, null)

                    result.h()
                    result.B.c()

                    cf.a_2.a("BidMachine", "Init Kt")
                    // launch returns at once, so the launched work runs after the synchronous
                    // steps and does not block run.
                    l0_2.a.launch(block = SuspendWorker(2, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } catch (throwable: Throwable) {
                    cf.a_2.h(throwable)
                }
            }
            12 -> {
                val info = first as DeviceInfo
                val builder = second as InitRequest.Builder
                val model = info.model
                val empty = JsonUtils.NONE
                // A null model or hwv leaves the matching builder field unset instead of writing
                // an empty value.
                if (model != null) {
                    builder.setModel(model)
                }
                val hWV = info.hwv
                if (hWV != null) {
                    builder.setHwv(hWV)
                }
            }
            13 -> {
                val f = first as F
                val extractorOutput = second as I
                f.b(extractorOutput)
            }
            14 -> {
                val callback = first as ConsentCallback
                val consentString = second as String?
                if (consentString != null && consentString.isNotEmpty()) {
                    // The callback is passed to request together with a SwitchDispatcher built
                    // around the same callback.
                    callback.request(consentString, SwitchDispatcher(callback, 9))
                }
            }
            15 -> {
                val manager = first as jg.b_2
                val uri = second as Uri
                // j is cleared before e receives the uri.
                manager.j = false
                manager.e(uri)
            }
            16 -> {
                val worker = first as k6.b_2
                val latch = second as CountDownLatch
                // Exceptions from this lookup are swallowed so the latch below is still counted
                // down and a thread waiting on it is released.
                try {
                    val wm = worker.h
                    val priority = i2.d_2.HIGHEST
                    val uniqueWorkName = wm.a.b(priority)
                    v_2.a().d.a(uniqueWorkName, 1)
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            17 -> {
                val request = first as A1
                val tokenListener = second as yl_2
                A1.a(request, tokenListener)
            }
            18 -> {
                val loadListener = first as Sk
                val bitmap = second as Bitmap
                Bk.a(loadListener, bitmap)
            }
            19 -> {
                val callback = first as (Any?) -> Unit
                val adManager = second as Lh
                Mh.a(callback, adManager)
            }
            20 -> {
                val context = first as Context
                val client = second as S1
                S1.a(context, client)
            }
            21 -> {
                val intent = first as Intent
                val context = second as Context
                Xk.a(intent, context)
            }
            22 -> {
                val cache = first as Yi
                val request = second as String
                Yi.b(cache, request)
            }
            23 -> {
                val errors = first as Yl
                val errorCode = second as InMobiAdRequestStatus
                // Kinds 23 to 27 all call Yl.a, and the cast type of the second argument picks
                // which overload runs.
                Yl.a(errors, errorCode)
            }
            24 -> {
                val errors = first as Yl
                val clientRequest = second as AdMetaInfo
                Yl.a(errors, clientRequest)
            }
            25 -> {
                val textView = first as Yl
                val objectConversion = second as String
                Yl.a(textView, objectConversion)
            }
            26 -> {
                val cache = first as Yl
                val request = second as yl_2
                Yl.a(cache, request)
            }
            27 -> {
                val cache = first as Yl
                val request = second as i2_2
                Yl.a(cache, request)
            }
            28 -> {
                val map = first as MutableMap<String, Parcelable>
                val context = second as Context
                // b6_2.a is overloaded: this branch passes a map, and the final branch passes an
                // Int.
                b6_2.a(map, context)
            }
            else -> {
                // This branch catches every kind above 28 and every negative kind, so first must
                // be an Int for all of them.
                val height = first as Int
                val context = second as Context
                b6_2.a(height, context)
            }
        }
    }
}
