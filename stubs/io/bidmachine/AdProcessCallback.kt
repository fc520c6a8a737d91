// Stand-in for BidMachine's AdProcessCallback: records the events an ad process reports.
package io.bidmachine

open class AdProcessCallback {
    @JvmField val events: MutableList<String> = ArrayList()

    fun onNetworkViewabilityEvent(event: Any?, error: Any?) { events += "viewability $event $error" }
    fun processShowFail(error: Any?) { events += "showFail $error" }
    fun processLoadFail(error: Any?) { events += "loadFail $error" }
    fun processClicked(click: Any?) { events += "clicked" }
    fun processShown() { events += "shown" }
    fun onBrokenCreativeEvent(error: Any?) { events += "brokenCreative $error" }
    fun processFinished() { events += "finished" }
    fun processExpired() { events += "expired" }
    fun onVisibilityTrackerViewabilityEvent(event: Any?, error: Any?) { events += "visibility $event $error" }
}
