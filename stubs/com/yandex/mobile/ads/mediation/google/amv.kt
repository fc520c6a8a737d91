// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.amv: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

import kotlin.jvm.internal.Ref

open class amv {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?, p1: com.yandex.mobile.ads.mediation.google.amv?, p2: y2.a_2?): Any = Unit
    }
}
