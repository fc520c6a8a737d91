// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.maticoo.zmn: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.maticoo

open class zmn {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.maticoo.zmn?, p1: com.maticoo.sdk.ad.nativead.NativeAd?): Any = Unit
    }
}
