package collections

/** Collection helpers (kotlin.collections under the names the shrunk code calls). */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
