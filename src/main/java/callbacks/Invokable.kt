package callbacks

/** A callback taking one value. */
fun interface Invokable {
    fun invoke(value: Any?)
}
