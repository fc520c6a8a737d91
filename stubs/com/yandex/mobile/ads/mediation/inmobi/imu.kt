// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.inmobi.imu: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.inmobi

open class imu {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.inmobi.imt?, p1: Error?): Any = Unit
    }
}
