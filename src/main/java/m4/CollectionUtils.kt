/*
 * Copies any collection into a new ArrayList, keeping its iteration order.
 */
package m4

object CollectionUtils {
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
