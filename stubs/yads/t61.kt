// Stand-in for the ad SDK class yads.t61: it only lets the mediation code run.
package yads

import kotlin.jvm.internal.Ref

class t61 {
    companion object {
        @JvmStatic
        fun a(p0: yads.o61?, p1: yads.qy1?, p2: yads.a81?, p3: yads.t61?, p4: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.a81?, p1: Boolean?): Any = Unit
        @JvmStatic
        fun a(p0: yads.o61?, p1: Ref.ObjectRef<Any?>?, p2: yads.a81?, p3: android.text.method.KeyListener?, p4: Any?, p5: Function1<Any?, Any?>?, p6: an.a0_2?, p7: yads.ou1?, p8: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.o61, p1: yads.qy1, p2: yads.a81, p3: yads.t61, p4: yads.dt, p5: Any?): Any = Unit
        @JvmStatic
        fun a(p0: yads.t61, p1: ArrayList<yads.ma3>, p2: yads.a81, p3: yads.xo0, p4: yads.qy1, p5: Int): Any = Unit
        @JvmStatic
        fun a(p0: yads.t61, p1: yads.a81, p2: yads.dt, p3: yads.o61, p4: yads.o61, p5: Int): Any = Unit
        @JvmStatic
        fun a(p0: yads.t61, p1: yads.a81, p2: yads.my1, p3: yads.qy1, p4: yads.my1, p5: Any?): Any = Unit
        @JvmStatic
        fun a(p0: List<yads.qy1>, p1: app.callbacks.ActionCallback, p2: yads.qy1, p3: yads.t61, p4: yads.dt, p5: Any?): Any = Unit
    }
}
