// Stand-in for the ad SDK class com.ironsource.adapters.applovin.AppLovinAdapter: it only lets the mediation code run.
package com.ironsource.adapters.applovin

open class AppLovinAdapter {
    companion object {
        @JvmStatic
        fun b(p0: com.ironsource.adapters.applovin.AppLovinAdapter?, p1: Any?): Any = Unit
    }
}
