package callback

/** Told of a successful result. */
interface SuccessCallback {
    fun onSuccess(data: Any?)
}
