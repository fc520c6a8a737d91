// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.maticoo.x: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.maticoo

open class x {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.maticoo.y?, p1: java.lang.ref.WeakReference<*>?): Any = Unit
    }
}
