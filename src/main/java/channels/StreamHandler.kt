package channels

/** Produces the events of an [EventChannel] while the Dart side listens. */
interface StreamHandler {
    fun onListen(arguments: Any?, events: EventSink)

    fun onCancel(arguments: Any?)
}
