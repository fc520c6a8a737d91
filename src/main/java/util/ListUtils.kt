/*
 * Makes an immutable one-element list through Collections.singletonList.
 */
package util

object ListUtils {
    /** A one-element list. */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
