// Stand-in for BidMachine's tracking dispatcher (io.bidmachine): a failed tracking request is handed to the
// callback with its action value and error.
package io.bidmachine

import failures.TrackingError
import tracking.TrackingCallback

class TrackingDispatcher {
    companion object {
        @JvmStatic
        fun notifyFailure(urls: List<*>?, callback: TrackingCallback?, actionValue: Int, error: TrackingError) {
            callback?.onTrackingError(urls, actionValue, error)
        }
    }
}
