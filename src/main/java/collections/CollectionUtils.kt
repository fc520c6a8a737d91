package collections

/** Collection helpers (kotlin.collections under the names the shrunk code calls). */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** The items of [items] that [predicate] accepts, in order. */
    @JvmStatic
    fun <T> filterBy(items: Iterable<T>, predicate: (Any?) -> Boolean): List<T> = items.filter(predicate)

    @JvmStatic
    fun asSequence(items: Iterable<*>): Sequence<Any?> = items.asSequence()
}
