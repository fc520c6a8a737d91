// Stand-in for the AppLovin MAX SDK's MaxAdViewImpl, MaxFullscreenAdImpl and shrunk a_2: the statics do nothing.
package com.applovin.impl.mediation.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

open class a_2 {
    open class a_3
}

open class MaxAdViewImpl {
    companion object {
        @JvmStatic
        fun l(view: MaxAdViewImpl?, listener: a_2.a_3?, ad: com.applovin.impl.i?) {}
    }
}

open class MaxFullscreenAdImpl {
    open class b_2 {
        companion object {
            @JvmStatic
            fun b(b: b_2?, g: com.applovin.impl.g3_2?, ad: MaxAd?) {}

            @JvmStatic
            fun a(b: b_2?, adUnitId: String?, error: MaxError?) {}
        }
    }
}
