package consumer

/** Takes one value. */
interface ValueConsumer {
    fun execute(t: Any?)
}
