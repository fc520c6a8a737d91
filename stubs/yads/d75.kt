// Stand-in for the ad SDK class yads.d75: it only lets the mediation code run.
package yads

import kotlin.jvm.internal.Ref

class d75 {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?, p1: yads.c75?, p2: yads.ia5?): Any = Unit
        @JvmStatic
        fun a(p0: kotlin.jvm.internal.Ref.ObjectRef<Any?>, p1: yads.xo0, p2: String, p3: yads.d75, p4: yads.dt, p5: Any?): Any = Unit
    }
}
