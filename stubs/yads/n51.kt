// Stand-in for the ad SDK class yads.n51: it only lets the mediation code run.
package yads

import kotlin.jvm.internal.Ref

open class n51 {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?): Any = Unit
        @JvmStatic
        fun a(p0: Any?, p1: yads.n51?): Any = Unit
    }
}
