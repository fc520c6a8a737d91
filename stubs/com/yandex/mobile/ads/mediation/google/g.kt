// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.google.g: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.google

import kotlin.jvm.internal.Ref

open class g {
    companion object {
        @JvmStatic
        fun a(p0: Ref.ObjectRef<Any?>?, p1: com.yandex.mobile.ads.mediation.google.g?, p2: i3.e?): Any = Unit
    }
}
