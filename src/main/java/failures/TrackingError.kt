package failures

/** Why a tracking request failed. */
class TrackingError(val message: String) {
    companion object {
        @JvmStatic
        fun create(message: String) = TrackingError(message)
    }
}
