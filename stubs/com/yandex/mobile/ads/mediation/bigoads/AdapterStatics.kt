// Stand-in for the Yandex Bigo adapter's shrunk classes b0_2, baj, bak, c_2, f0_2, o0_2: the statics do nothing.
package com.yandex.mobile.ads.mediation.bigoads

open class baj

object bak {
    @JvmStatic
    fun a(first: baj?, second: baj?): Any = Unit
}

open class b0_2 {
    companion object {
        @JvmStatic
        fun a(adapter: b0_2?, ad: sg.bigo.ads.api.BannerAd?): Any = Unit
    }
}

open class c_2 {
    companion object {
        @JvmStatic
        fun a(adapter: c_2?, ad: sg.bigo.ads.api.NativeAd?): Any = Unit
    }
}

open class f0_2 {
    companion object {
        @JvmStatic
        fun a(adapter: f0_2?, ad: sg.bigo.ads.api.InterstitialAd?): Any = Unit
    }
}

open class o0_2 {
    companion object {
        @JvmStatic
        fun a(adapter: o0_2?, ad: sg.bigo.ads.api.RewardVideoAd?): Any = Unit
    }
}
