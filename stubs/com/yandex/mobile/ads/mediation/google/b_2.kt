// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.b_2: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

import kotlin.jvm.internal.Ref

open class b_2 {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?, p1: com.yandex.mobile.ads.mediation.google.b_2?, p2: g3.b_2?): Any = Unit
    }
}
