// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.amh: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

import kotlin.jvm.internal.Ref

open class amh {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?, p1: com.yandex.mobile.ads.mediation.google.amh?, p2: g3.b_2?): Any = Unit
    }
}
