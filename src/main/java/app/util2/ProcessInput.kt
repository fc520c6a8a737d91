package app.util2

/** The outcome of launching a URI. */
enum class ProcessInput {
    SUCCESS,
    NO_ACTIVITY,
    INVALID_URI,
}
