// Stand-in for the ad SDK class com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter: it only lets the mediation code run.
package com.ironsource.adapters.fyber.rewarded

open class FyberRewardedAdapter {
    companion object {
        @JvmStatic
        fun b(p0: com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter?): Any = Unit
    }
}
