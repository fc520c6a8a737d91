package inject

/** Creates an instance on demand. */
interface Factory {
    fun get(): Any
}
