// Stand-in for kotlin.collections.CollectionsKt under its shrunk name wl.m_2 (A0: toList, e0: first).
package wl

object m_2 {
    @JvmStatic
    fun <T> A0(elements: Iterable<T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> e0(elements: Iterable<T>): T = elements.first()
}
