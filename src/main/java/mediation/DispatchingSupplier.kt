/*
 * The zero-argument counterpart of the same scheme: invoke casts captured to the type the kind
 * expects and calls a handler with it alone, so a mismatched captured object fails with
 * ClassCastException. Any kind outside 0 to 28 goes to the last branch.
 */
package mediation

import com.chartboost.sdk.impl.s1
import com.chartboost.sdk.impl.s7_2
import com.chartboost.sdk.impl.v7
import com.chartboost.sdk.impl.x5_2
import com.chartboost.sdk.impl.y3_2
import com.chartboost.sdk.impl.ye_2
import com.chartboost.sdk.impl.ze_2
import kotlin.jvm.internal.Ref
import wm.a2
import wm.h1_2
import yads.ak5
import yads.b91
import yads.cb_2
import yads.e74
import yads.em2
import yads.f93
import yads.g32
import yads.gg3
import yads.gm2
import yads.hf4
import yads.hm2
import yads.ih2
import yads.ih_2
import yads.il2
import yads.im2
import yads.im_2
import yads.k50
import yads.kh0
import yads.l13
import yads.lc1
import yads.n51
import yads.os5
import yads.q05
import yads.qb0
import yads.qq5
import yads.z2_2

// Routes each call to the handler selected by kind, passing the captured object along
class DispatchingSupplier(@JvmField val captured: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> s1.a(captured as ye_2)
            1 -> v7.a(captured as s7_2)
            2 -> x5_2.a(captured as x5_2)
            3 -> y3_2.a(captured as y3_2)
            4 -> ze_2.a(captured as ze_2)
            5 -> ak5.a(captured as ak5)
            6 -> b91.a(captured as b91)
            7 -> cb_2.a(captured as cb_2)
            8 -> em2.a(captured as em2)
            9 -> f93.a(captured as f93)
            10 -> g32.a(captured as g32)
            11 -> gg3.a(captured as gg3)
            12 -> gm2.a(captured as gm2)
            // Kinds 13 and 14 call the same handler name, and the cast picks which overload runs.
            13 -> hf4.a(captured as z2_2)
            14 -> hf4.a(captured as e74)
            15 -> hm2.a(captured as hm2)
            16 -> ih_2.a(captured as ih_2)
            // Captured must pass both casts, first to a2 and then to h1_2.
            17 -> ih2.a((captured as a2) as h1_2)
            18 -> il2.a(captured as il2)
            19 -> im_2.a(captured as im_2)
            // The ref itself is passed, so the handler can read or replace its element.
            20 -> im2.a(captured as Ref.ObjectRef<Any?>)
            21 -> k50.a(captured as k50)
            22 -> kh0.a(captured as kh0)
            23 -> l13.a(captured as l13)
            24 -> lc1.a(captured as lc1)
            // The first argument is always a fixed null.
            25 -> n51.a(null, captured as n51)
            26 -> os5.a(captured as os5)
            27 -> q05.a(captured as q05)
            28 -> qb0.a(captured as qb0)
            else -> qq5.a(captured as qq5)
        }
    }
}
