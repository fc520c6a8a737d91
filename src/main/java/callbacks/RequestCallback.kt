package callbacks

/** Told the outcome of a request. */
interface RequestCallback {
    fun onResult(result: Any?)

    fun onError(error: Any?)
}
