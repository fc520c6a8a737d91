package app.util2

/** Takes inputs one by one. */
interface Processor<T> {
    fun accept(input: T)
}
