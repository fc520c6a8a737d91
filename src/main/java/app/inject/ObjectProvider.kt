package app.inject

/** Provides an object on demand. */
fun interface ObjectProvider {
    fun get(): Any?
}
