// Stand-in for BidMachine's io.bidmachine.TrackEventType (the event tracked when an ad unit starts loading).
package io.bidmachine

enum class TrackEventType { AdUnitLoadStart }
