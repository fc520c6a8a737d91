// Stand-in for the Yandex Appnext adapter's shrunk classes aci, acj, b_2, n_2, v_2: the statics do nothing.
package com.yandex.mobile.ads.mediation.appnext

open class aci

object acj {
    @JvmStatic
    fun a(first: aci?, second: aci?): Any = Unit
}

open class b_2 {
    companion object {
        @JvmStatic
        fun a(adapter: b_2?, ad: com.appnext.nativeads.NativeAd?): Any = Unit
    }
}

open class n_2 {
    companion object {
        @JvmStatic
        fun a(adapter: n_2?, value: Boolean?): Any = Unit
    }
}

open class v_2 {
    companion object {
        @JvmStatic
        fun a(adapter: v_2?, value: Boolean?): Any = Unit
    }
}
