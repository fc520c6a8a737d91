package channels

/** Where a stream handler sends its events to the Dart side. */
interface EventSink {
    fun success(event: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun endOfStream()
}
