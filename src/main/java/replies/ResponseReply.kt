package replies

/** Told of each responder's answer to a key event. */
fun interface ResponseCallback {
    fun onResponse(canHandle: Boolean)
}

/** One responder's answer to one key event; it may answer once. */
class ResponseReply {
    @JvmField
    var callback: ResponseCallback? = null

    @JvmField
    var isDone = false

    fun onKeyEventHandled(handled: Boolean) {
        check(!isDone) { "The onKeyEventHandledCallback should be called exactly once." }
        isDone = true
        callback!!.onResponse(handled)
    }
}
