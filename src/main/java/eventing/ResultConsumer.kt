package eventing

/** Receives a result. */
fun interface ResultConsumer {
    fun invoke(result: Any?)
}
