package tracking

import failures.TrackingError

/** Told of the result of one tracking request. */
interface TrackResultCallback {
    fun onTrackResult(rendered: Any?)
}

/** Told when tracking URLs could not be reached. */
interface TrackingCallback {
    fun onTrackingError(urls: List<*>?, actionValue: Int, error: TrackingError)
}
