// Stand-in for BidMachine's analytics (io.bidmachine.analytics): it takes the configs it is given.
package io.bidmachine.analytics

import android.content.Context

class AnalyticsConfig(
    val sessionId: String?,
    monitors: List<Any?>,
    readers: List<Any?>,
    bpk: String,
    val scope: Any?,
)

object BidMachineAnalytics {
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun configure(context: Context, config: AnalyticsConfig) {}
}
