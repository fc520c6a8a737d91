package collect

/** Immutable lists (Guava's ImmutableList under the names callers use). */
object FrozenList {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> builder() = Builder<T>()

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
    @JvmStatic
    fun <T> getFirst(items: Iterable<T>, default: T?): T? = items.firstOrNull() ?: default

    @JvmStatic
    fun <T> getLast(items: List<T>): T = items.last()
}
