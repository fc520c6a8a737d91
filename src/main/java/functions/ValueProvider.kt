package functions

/** Supplies a value when asked. */
fun interface ValueProvider {
    fun invoke(): Any?
}
