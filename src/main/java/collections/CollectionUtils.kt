package collections

object CollectionUtils {
    /** The items of [items] that [predicate] accepts, in order. */
    @JvmStatic
    fun <T> filterBy(items: Iterable<T>, predicate: (Any?) -> Boolean): List<T> = items.filter(predicate)
}
