// Stand-in for the Yandex Chartboost adapter's shrunk classes cbi, cbj, b_2, f, j: the statics do nothing.
package com.yandex.mobile.ads.mediation.chartboost

open class cbi

object cbj {
    @JvmStatic
    fun a(first: cbi?, second: cbi?): Any = Unit
}

open class b_2 {
    companion object {
        @JvmStatic
        fun a(adapter: b_2?): Any = Unit
    }
}

open class f {
    companion object {
        @JvmStatic
        fun a(adapter: f?): Any = Unit
    }
}

open class j {
    companion object {
        @JvmStatic
        fun a(adapter: j?): Any = Unit
    }
}
