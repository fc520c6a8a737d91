// Stand-in for the ad SDK class com.applovin.shadow.okhttp3.internal.Util: it only lets the mediation code run.
package com.applovin.shadow.okhttp3.internal

open class Util {
    companion object {
        @JvmStatic
        fun a(p0: com.applovin.shadow.okhttp3.EventListener, p1: com.applovin.shadow.okhttp3.Call?): com.applovin.shadow.okhttp3.EventListener = p0
    }
}
