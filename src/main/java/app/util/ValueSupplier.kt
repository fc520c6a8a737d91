package app.util

/** Supplies a value. */
interface ValueSupplier {
    fun get(): Any?
}
