// Stand-in for BidMachine's tracked event types (io.bidmachine.TrackEventType: the event tracked when an ad unit
// starts loading, a tracking error) and their action values.
package io.bidmachine

enum class TrackEventType(private val actionValue: Int) {
    AdUnitLoadStart(1),
    TrackingError(2);

    fun getActionValue(): Int = actionValue
}
