// Stand-in for the Vungle SDK's AnalyticsClient: the shrunk static does nothing.
package com.vungle.ads.internal

object AnalyticsClient {
    @JvmStatic
    fun a() {}
}
