package inject

/** Supplies an instance. */
fun interface Provider {
    fun get(): Any
}
