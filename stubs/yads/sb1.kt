// Stand-in for the ad SDK class yads.sb1: it only lets the mediation code run.
package yads

open class sb1 {
    companion object {
        @JvmStatic
        fun a(p0: yads.lc1?, p1: kotlin.jvm.internal.Ref.ObjectRef<*>?, p2: yads.sb1?, p3: androidx.recyclerview.widget.RecyclerView?, p4: Boolean?): Any = Unit
        @JvmStatic
        fun a(p0: yads.lc1?, p1: Boolean?): Any = Unit

        @JvmStatic
        fun a(p0: yads.sb1?, p1: yads.lc1?, p2: yads.kb1?, p3: yads.qy1?, p4: android.util.SparseArray<*>?, p5: yads.mb1?, p6: Any?): Any = Unit
    }
}
