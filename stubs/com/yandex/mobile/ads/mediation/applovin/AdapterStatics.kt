// Stand-in for the Yandex AppLovin adapter's shrunk classes alg, alh, e: the statics do nothing.
package com.yandex.mobile.ads.mediation.applovin

open class alg

object alh {
    @JvmStatic
    fun a(first: alg?, second: alg?): Any = Unit
}

open class e {
    companion object {
        @JvmStatic
        fun a(adapter: e?, ad: com.applovin.sdk.AppLovinAd?): Any = Unit
    }
}
