package app.stream

/** Receives state updates (the active network's types). */
fun interface StateSink {
    fun emit(value: Any?)
}
