// Stand-in for kotlinx.serialization's JSON tree encoder under its shrunk name mn.x: elements stored by tag (d).
package mn

open class x {
    @JvmField var currentTag: Any? = null
    @JvmField val content = LinkedHashMap<String, ln.n_2>()

    fun d(key: String, element: ln.n_2) {
        content[key] = element
    }
}
