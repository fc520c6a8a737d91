// Stand-in for a Yandex Unity Ads adapter helper (obfuscated com.yandex.mobile.ads.mediation.unityads.i) mapping a map entry.
package com.yandex.mobile.ads.mediation.unityads

object i {
    @JvmStatic
    fun a(entry: Map.Entry<*, *>): Any? = entry.value
}
