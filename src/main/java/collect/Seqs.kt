package collect

/** Immutable lists. */
object ImmutableSeq {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}

object ArrayImmutableSeq {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}

object SeqUtils {
    @JvmStatic
    fun <T> getFirst(items: Iterable<T>, default: T?): T? = items.firstOrNull() ?: default

    @JvmStatic
    fun <T> getLast(items: List<T>): T = items.last()
}
