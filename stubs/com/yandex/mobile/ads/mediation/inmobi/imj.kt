// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.imj: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class imj {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.inmobi.imk?, p1: android.content.Context?, p2: String?, p3: Boolean?, p4: functions.ActionCallback<*>?): Any = Unit
    }
}
