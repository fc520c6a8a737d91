package providers

/** Makes its value on each call. */
interface LazyFactory {
    fun get(): Any
}
