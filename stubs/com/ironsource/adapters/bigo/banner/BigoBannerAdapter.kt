// Stand-in for the ad SDK class com.ironsource.adapters.bigo.banner.BigoBannerAdapter: it only lets the mediation code run.
package com.ironsource.adapters.bigo.banner

open class BigoBannerAdapter {
    companion object {
        @JvmStatic
        fun a(p0: com.ironsource.adapters.bigo.banner.BigoBannerAdapter?): Any = Unit
    }
}
