// Stand-in for a shrunk array pool (io.flutter.plugin.platform.c_2): d hands out an array of at least the size asked,
// h takes one back for reuse.
package io.flutter.plugin.platform

open class c_2 {
    @JvmField val returned = ArrayList<Any>()

    fun d(size: Int, type: Class<*>): Any =
        returned.firstOrNull { type.isInstance(it) && java.lang.reflect.Array.getLength(it) >= size }
            ?.also { returned.remove(it) }
            ?: java.lang.reflect.Array.newInstance(type.componentType, size)

    fun h(array: Any) {
        returned.add(array)
    }
}
