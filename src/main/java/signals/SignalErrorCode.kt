package signals

/** Why signal collection failed. */
enum class SignalErrorCode {
    TIMEOUT,
    INTERNAL_ERROR,
}
