/*
 * One class serves as many different one-argument functions: the pair of captured object and kind
 * index picks a target, and invoke casts captured and arg to the types that target takes before
 * forwarding. A wrong pairing of kind, captured object or argument type fails at the cast with
 * ClassCastException. Most branches return the handler's result, but kinds 12 and 13 act by side
 * effect and return Unit, and kind 7 formats a type projection itself without reading captured.
 * Any kind outside 0 to 28, including a negative one, goes to the last branch.
 */
package mediation

import android.view.View
import android.view.ViewGroup
import com.chartboost.sdk.impl.l9
import com.chartboost.sdk.impl.ob_2
import com.chartboost.sdk.impl.oh_2
import com.chartboost.sdk.impl.pb_2
import com.chartboost.sdk.impl.rb_2
import com.chartboost.sdk.impl.u2_2
import com.chartboost.sdk.impl.u5_2
import com.chartboost.sdk.impl.w8
import com.google.android.gms.appset.AppSetIdInfo
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.digitalturbine.dtp
import com.yandex.mobile.ads.mediation.inmobi.ims
import com.yandex.mobile.ads.mediation.inmobi.imt
import com.yandex.mobile.ads.mediation.inmobi.imu
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.h0_2
import kotlin.reflect.KVariance
import kotlinx.serialization.internal.z1_2
import rm.t_2
import app.numbers.j
import yads.al2
import yads.bl2
import yads.bq
import yads.cb3
import yads.ck3
import yads.cz2
import yads.dt0
import yads.e93
import yads.f93
import yads.ge3
import yads.i04
import yads.ia5
import yads.is3
import yads.kf1
import yads.lc1
import yads.lo1
import yads.ob3
import yads.pa5
import yads.ph1
import yads.q5_2
import yads.ry1
import yads.sb1
import yads.vh1
import yads.xo0
import yads.xy1

// Routes each call to the handler selected by kind, passing the captured object along
class DispatchingFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> l9.a(captured as l9, arg as pb_2)
            // Only the raw LinkedHashMap type is checked here, not its key and value types.
            1 -> oh_2.a(captured as LinkedHashMap<*, *>, arg as j)
            2 -> rb_2.a(captured as ob_2, arg as j)
            3 -> u2_2.a(captured as u2_2, arg as AppSetIdInfo)
            4 -> u5_2.a(captured as u5_2, arg as String)
            5 -> w8.a(captured as w8, arg as Throwable)
            6 -> com.yandex.mobile.ads.mediation.digitalturbine.c0_2.a(
                captured as com.yandex.mobile.ads.mediation.digitalturbine.d0,
                arg as dtp,
            )
            7 -> {
                val projection = arg as t_2
                val variance = projection.a
                val type = projection.b

                // A null variance is the star projection; otherwise the type text gets the
                // variance prefix, so IN over a type shown as String gives "in String" and
                // INVARIANT gives just "String".
                if (variance == null) "*" else {
                    // Types of class h0_2 render through a(true), and any other type falls back to
                    // toString.
                    val typeStr = (type as? h0_2)?.a(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeStr
                        KVariance.IN -> "in $typeStr"
                        KVariance.OUT -> "out $typeStr"
                    }
                }
            }
            // The cast accepts null, so a null argument reaches the handler.
            8 -> z1_2.a(captured as z1_2, arg as Int?)
            9 -> com.yandex.mobile.ads.mediation.google.d1.a(
                captured as com.yandex.mobile.ads.mediation.google.d1,
                arg,
            )
            // Here Error is kotlin.Error, so an Exception argument fails the cast.
            10 -> ims.a(captured as MediatedBidderTokenLoadListener, arg as Error)
            11 -> imu.a(captured as imt, arg as Error)
            12 -> {
                val encoder = captured as mn.x
                // The tag is read from the encoder and cast to String, so a null tag fails before
                // anything is encoded.
                encoder.d(encoder.currentTag as String, arg as ln.n_2)
                Unit
            }
            13 -> {
                (captured as Ref.ObjectRef<Any?>).element = arg as ln.n_2
                Unit
            }
            14 -> bl2.a(captured as qm.d_2, arg as al2)
            15 -> bq.a(captured as View, arg as Double)
            16 -> bq.a(captured as ViewGroup, arg as Boolean)
            17 -> cb3.a(captured as cb3, arg as MediatedAdRequestError)
            18 -> cz2.a(captured as cz2, arg as String)
            // Captured is passed without a cast, so any object is accepted here.
            19 -> dt0.a(captured, arg as List<*>)
            20 -> f93.a(captured as f93, arg as e93)
            21 -> i04.a(captured as Set<*>, arg as q5_2)
            22 -> is3.a(captured as is3, arg as ck3)
            23 -> kf1.a(captured as xo0, arg as xy1)
            24 -> lo1.a(captured as lo1, arg as String)
            25 -> ob3.a(captured as ob3, arg as ge3)
            26 -> pa5.a(captured as pa5, arg as ia5)
            27 -> ph1.a(captured as vh1, arg as Boolean)
            28 -> ry1.a(captured as ry1, arg as ia5)
            else -> sb1.a(captured as lc1, arg as Boolean)
        }
    }
}
