// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.pangle.y: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.pangle

open class y {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.pangle.z?, p1: String?, p2: Boolean?, p3: android.content.Context?, p4: functions.ActionCallback<*>?): Any = Unit
    }
}
