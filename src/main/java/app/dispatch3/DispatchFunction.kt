/*
 * Holds eight captured values plus a kind that is fixed by whichever constructor was used, and on
 * invoke passes them with the incoming value to one of two helpers. The fields are typed Any so
 * that both constructors can share them; invoke casts each field back to the type its constructor
 * accepted. The shared qy1 value is stored in its own typed field in both forms but sits in a
 * different position in each helper call.
 */
package app.dispatch3

import android.text.method.KeyListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import yads.a81
import yads.dt
import yads.li1
import yads.o61
import yads.oj1
import yads.ou1
import yads.qy1
import yads.rw0
import yads.sj1
import yads.t61
import yads.yj1

class DispatchFunction : Function1<Any?, Any?> {
    constructor(
        first: yj1,
        second: oj1,
        shared: qy1,
        third: sj1,
        fourth: dt,
        fifth: rw0,
        sixth: li1,
        seventh: ArrayList<*>,
    ) {
        // The first constructor always yields kind 0, so invoke calls sj1.a.
        kind = 0
        this.first = first
        this.second = second
        this.shared = shared
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Kind 0 casts value to Boolean, which throws on null; kind 1 forwards value uncast, so any
     * value, null included, is accepted.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return sj1.a(
                first as yj1,
                second as oj1,
                shared,
                third as sj1,
                fourth as dt,
                fifth as rw0,
                sixth as li1,
                seventh as ArrayList<*>,
                value as Boolean,
            )

            else -> return t61.a(
                first as o61,
                second as Ref.ObjectRef<Any?>,
                third as a81,
                fourth as KeyListener,
                shared,
                fifth as Function1<Any?, Any?>,
                sixth as an.a0_2,
                seventh as ou1,
                value,
            )
        }
    }


    constructor(
        first: o61,
        second: Ref.ObjectRef<Any?>,
        third: a81,
        fourth: KeyListener,
        shared: qy1,
        fifth: Function1<Any?, Any?>,
        sixth: an.a0_2,
        seventh: ou1,
    ) {
        // The second constructor always yields kind 1; fields second, third and fourth hold
        // different types here than in the first constructor.
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.shared = shared
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Any kind other than 0 takes the t61 path in invoke, but only these two constructors set the
     * value.
     */
    val kind: Int
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any
    val shared: qy1
    val fifth: Any
    val sixth: Any
    val seventh: Any
}
