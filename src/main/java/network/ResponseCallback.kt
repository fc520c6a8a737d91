package network

/** Gets the response of a request (null when it failed). */
interface ResponseCallback {
    fun onResponseReceived(response: HttpResponse?)
}
