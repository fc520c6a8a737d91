package app.util2

/** A [ResultCallback] that accepts results of one type. */
fun interface Processor<T> : ResultCallback {
    fun accept(input: T)

    @Suppress("UNCHECKED_CAST")
    override fun execute(result: Any?) = accept(result as T)
}
