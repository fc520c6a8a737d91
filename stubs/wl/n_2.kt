// Stand-in for kotlin.collections.CollectionsKt under its shrunk name wl.n_2 (B: listOf of an array).
package wl

object n_2 {
    @JvmStatic
    fun <T> B(elements: Array<out T>): List<T> = elements.asList()
}
