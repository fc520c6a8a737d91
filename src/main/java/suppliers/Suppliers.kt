package suppliers

import java.io.Serializable

/** Supplies a value. */
typealias ValueSupplier = app.util.ValueSupplier

/** Asks [delegate] once and keeps the value. */
open class CachingSupplier(private val delegate: ValueSupplier) : ValueSupplier {
    @Volatile
    private var done = false
    private var value: Any? = null

    @Synchronized
    override fun get(): Any? {
        if (!done) {
            value = delegate.get()
            done = true
        }
        return value
    }
}

/** A [CachingSupplier] of a serializable delegate. */
class SerializableCachingSupplier(delegate: ValueSupplier) : CachingSupplier(delegate), Serializable
