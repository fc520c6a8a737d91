// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.maticoo.g: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.maticoo

open class g {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.maticoo.h?, p1: java.lang.ref.WeakReference<*>?): Any = Unit
    }
}
