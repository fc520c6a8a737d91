package collect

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
