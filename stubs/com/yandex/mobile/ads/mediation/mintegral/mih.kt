// Stand-in for the ad SDK class com.yandex.mobile.ads.mediation.mintegral.mih: it only lets the mediation code run.
package com.yandex.mobile.ads.mediation.mintegral

class mih {
    companion object {
        @JvmStatic
        fun a(p0: com.yandex.mobile.ads.mediation.mintegral.mik, p1: android.content.Context, p2: String, p3: String, p4: Boolean, p5: app.callbacks.ActionCallback): Any = Unit
    }
}
