/*
 * Gives read-only list factories, a builder, a shared empty list and first/last helpers; the
 * typealiases name the same objects.
 */
package collect

/** Immutable lists (Guava's ImmutableList under the names callers use). */
object FrozenList {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> builder() = Builder<T>()

    /**
     * size is ignored; the builder starts empty and grows as needed.
     */
    @JvmStatic
    fun builderWithSize(size: Int) = Builder<Any?>()

    @JvmStatic
    fun <T> copyOf(values: Collection<T>): List<T> = values.toList()

    @JvmStatic
    fun <T> ofArray(values: Array<T>): List<T> = values.toList()

    class Builder<T> {
        private val items = ArrayList<T>()

        fun addAll(elements: Iterable<T>) = apply { items.addAll(elements) }

        fun build(): List<T> = items.toList()
    }
}

object ArrayFrozenList {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}

typealias ImmutableSeq = FrozenList

typealias ArrayImmutableSeq = ArrayFrozenList

object SeqUtils {
    /**
     * A null first element also falls back to default, because ?: treats it like an empty
     * iterable.
     */
    @JvmStatic
    fun <T> getFirst(items: Iterable<T>, default: T?): T? = items.firstOrNull() ?: default

    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic
    fun <T> getLast(items: List<T>): T = items.last()
}
