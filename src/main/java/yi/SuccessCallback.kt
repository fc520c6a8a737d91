package yi

/** Told of a successful result. */
interface SuccessCallback {
    fun onSuccess(result: Any?)
}
