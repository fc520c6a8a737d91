// Stand-in for the ad SDK class yads.im2: it only lets the mediation code run.
package yads

import kotlin.jvm.internal.Ref

open class im2 {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?): Any = Unit
    }
}
