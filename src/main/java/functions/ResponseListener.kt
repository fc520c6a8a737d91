package functions

/** Receives a request's response. */
fun interface ResponseListener {
    fun onResponse(response: Any?)
}
